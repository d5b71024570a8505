/*
 * Runs the second pass over a worksheet, reusing the base parsing with limits found earlier. Each
 * cell inside the column bounds is turned into text and stored at its column's offset in a row
 * buffer; cells outside the bounds are dropped. Text comes from the shared strings, from a serial
 * date where the cell's style has a date format, or from the raw value. At each row end inside the
 * row bounds, any skipped rows are written first, then the buffer is joined by the delimiter and
 * written.
 */
package ma.berexia.benrkia.handlers;

import static ma.berexia.benrkia.metadata.Common.CSV_DELIMITER;
import static ma.berexia.benrkia.metadata.Common.DATE_FORMAT;
import static ma.berexia.benrkia.metadata.Common.DATE_TIME_FORMAT;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import ma.berexia.benrkia.helpers.CSVOutputStream;
import ma.berexia.benrkia.helpers.WorksheetStructure;

import org.xml.sax.SAXException;

/**
 * Writes each row of a worksheet part that lies within the bounds to the injector while parsing; a
 * row missing within them is written as a line of empty fields.
 */
public class WorksheetConversionHandler extends SheetStructureHandler {

    /**
     * Serial days count from this instant, so the value 1.5 is 1899-12-31 12:00:00.
     */
    private static final LocalDateTime DAY_ZERO = LocalDateTime.of(1899, 12, 30, 0, 0);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern(DATE_FORMAT);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT);

    private final CSVOutputStream injector;
    private final List<String> sharedStrings;
    private final List<Boolean> dateStyles;
    private final WorksheetStructure limits;
    private final String[] fields;
    private long lastRowIndex;

    public WorksheetConversionHandler(CSVOutputStream injector, List<String> sharedStrings, List<String> sharedStyles, WorksheetStructure limits) {
        // The bounds come from the limits, so the base class needs no list of empty strings here.
        super(List.of());
        this.injector = injector;
        this.sharedStrings = sharedStrings;
        this.dateStyles = sharedStyles.stream().map(SharedStyleData::isDate).toList();
        this.limits = limits;
        // The buffer has one field for each column from min to max; Math.max keeps the size at 0
        // when no cell had a value and min exceeds max.
        this.fields = new String[(int) Math.max(0, limits.getMaxColIndex() - limits.getMinColIndex() + 1)];
        // This starts one row before the first bounded row, so that row needs no filler lines.
        this.lastRowIndex = limits.getMinRowIndex() - 1;
        Arrays.fill(fields, "");
    }

    @Override
    protected void endCell() {
        if (colIndex >= limits.getMinColIndex() && colIndex <= limits.getMaxColIndex()) {
            String field = text();
            // A field holding the delimiter, a quote, CR or LF is quoted with its inner quotes
            // doubled: say "hi"; ok becomes "say ""hi""; ok".
            fields[(int) (colIndex - limits.getMinColIndex())] = field.chars().anyMatch(c -> c == CSV_DELIMITER || c == '"' || c == '\r' || c == '\n')
                    ? '"' + field.replace("\"", "\"\"") + '"' : field;
        }
    }

    private String text() {
        String raw = value.toString();
        // A cell with no style attribute uses style 0.
        int styleIndex = style == null ? 0 : Integer.parseInt(style);
        if (raw.isEmpty()) {
            return raw;
        } else if (SHARED_STRING_TYPE.equals(type)) {
            return sharedStrings.get(Integer.parseInt(raw));
        } else if ((type == null || NUMBER_TYPE.equals(type)) && styleIndex < dateStyles.size() && dateStyles.get(styleIndex)) {
            // The fraction of a day is turned into whole seconds: 1.5 becomes 129600 s. A midnight
            // result is written with the date-only pattern.
            LocalDateTime date = DAY_ZERO.plusSeconds(Math.round(Double.parseDouble(raw) * 86400));
            return date.format(date.toLocalTime().equals(LocalTime.MIDNIGHT) ? DATE : DATE_TIME);
        }
        return raw;
    }

    @Override
    protected void endRow() throws SAXException {
        if (rowIndex >= limits.getMinRowIndex() && rowIndex <= limits.getMaxRowIndex()) {
            try {
                // Each row skipped inside the bounds becomes fields.length - 1 delimiters; with
                // four columns that is ";;;".
                while (++lastRowIndex < rowIndex) {
                    injector.insert(String.valueOf(CSV_DELIMITER).repeat(fields.length - 1));
                }
                injector.insert(String.join(String.valueOf(CSV_DELIMITER), fields));
            } catch (IOException e) {
                // SAX callbacks may only throw SAXException, so the write failure is wrapped.
                throw new SAXException(e);
            }
        }
        // The buffer is cleared after every row, even one outside the bounds, so values never
        // carry into the next row.
        Arrays.fill(fields, "");
    }
}
