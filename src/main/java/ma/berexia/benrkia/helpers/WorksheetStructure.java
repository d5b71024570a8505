package ma.berexia.benrkia.helpers;

/**
 * Bounds of a worksheet's used cell area; columns grow left to right and rows top to bottom, and
 * both bounds are inclusive of the cells they describe.
 */
public class WorksheetStructure {
    long minColIndex; // From left to right
    long maxColIndex; // From left to right
    long minRowIndex; // From up to down
    long maxRowIndex; // From up to down

    public long getMinColIndex() {
        return minColIndex;
    }

    public long getMaxColIndex() {
        return maxColIndex;
    }

    public long getMinRowIndex() {
        return minRowIndex;
    }

    public long getMaxRowIndex() {
        return maxRowIndex;
    }

    public WorksheetStructure(long minColIndex, long maxColIndex, long minRowIndex, long maxRowIndex) {
        this.minColIndex = minColIndex;
        this.maxColIndex = maxColIndex;
        this.minRowIndex = minRowIndex;
        this.maxRowIndex = maxRowIndex;
    }
}
