/*
 * Runs the first pass over a worksheet. Each row start sets the current row number, and each cell
 * start sets the column from the cell reference and clears the value buffer. At each cell end, the
 * row and column bounds are widened if the cell holds a value. WorksheetConversionHandler reuses
 * this parsing through the protected fields and the endCell and endRow hooks.
 */
package ma.berexia.benrkia.handlers;

import java.util.List;

import ma.berexia.benrkia.helpers.WorksheetStructure;
import ma.berexia.benrkia.metadata.Sheet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads each cell of a worksheet part and keeps the bounds of those that hold a value; a cell with
 * no value, or one pointing to an empty shared string, is left out.
 */
public class SheetStructureHandler extends DefaultHandler implements Sheet {

    private final List<Integer> emptyStrings;
    /**
     * If no cell has a value, the minimums stay at Long.MAX_VALUE and the maximums at 0, so every
     * minimum exceeds its maximum.
     */
    private long minColIndex = Long.MAX_VALUE;
    private long maxColIndex;
    private long minRowIndex = Long.MAX_VALUE;
    private long maxRowIndex;
    private boolean inValue;
    protected long rowIndex;
    protected long colIndex;
    protected String type;
    protected String style;
    protected final StringBuilder value = new StringBuilder();

    public SheetStructureHandler(List<Integer> emptyStrings) {
        this.emptyStrings = emptyStrings;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        switch (qName) {
            case ROW_TAG_NAME -> rowIndex = Long.parseLong(attributes.getValue(ROW_INDEX));
            case COL_TAG_NAME -> {
                String ref = attributes.getValue(ROW_INDEX);
                colIndex = 0;
                for (int i = 0; i < ref.length() && Character.isLetter(ref.charAt(i)); i++) {
                    // The letters are read as base 26: in "AB12", A gives 1, then B gives 1*26+2 =
                    // 28, and reading stops at the first digit.
                    colIndex = colIndex * 26 + ref.charAt(i) - 'A' + 1;
                }
                type = attributes.getValue(COL_TYPE_ATTRIBUTE);
                style = attributes.getValue(STYLE_ATTRIBUTE);
                // Clearing the buffer here leaves a cell with no value element with an empty value
                // at its end.
                value.setLength(0);
            }
            // Both the value element and inline text elements feed the same buffer.
            case COL_VALUE_TAG_NAME, TEXT -> inValue = true;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inValue) {
            value.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Any end tag stops collecting, so whitespace between elements is not added to the value.
        inValue = false;
        if (qName.equals(COL_TAG_NAME)) {
            endCell();
        } else if (qName.equals(ROW_TAG_NAME)) {
            endRow();
        }
    }

    protected void endCell() {
        // A cell counts only if its value is non-empty and it is not a shared-string cell whose
        // index is one of the empty entries.
        if (value.length() > 0 && !(SHARED_STRING_TYPE.equals(type) && emptyStrings.contains(Integer.valueOf(value.toString())))) {
            minColIndex = Math.min(minColIndex, colIndex);
            maxColIndex = Math.max(maxColIndex, colIndex);
            minRowIndex = Math.min(minRowIndex, rowIndex);
            maxRowIndex = Math.max(maxRowIndex, rowIndex);
        }
    }

    /**
     * Does nothing in this pass; the conversion subclass writes each row here.
     */
    protected void endRow() throws SAXException {
    }

    public WorksheetStructure getStructure() {
        return new WorksheetStructure(minColIndex, maxColIndex, minRowIndex, maxRowIndex);
    }
}
