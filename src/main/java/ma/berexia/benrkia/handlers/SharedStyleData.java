package ma.berexia.benrkia.handlers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Number formats of the styles part (id to format code) and the format id of each cell style;
 * transformStyle resolves each cell style to its format code.
 */
public class SharedStyleData {

    // Built-in formats have no code in the styles part; only whether they are dates matters here
    private static final String BUILT_IN_DATE = "yyyy-mm-dd hh:mm:ss";
    private static final String BUILT_IN_GENERAL = "General";

    final Map<String, String> numFmts = new HashMap<>();
    final List<String> cellXfs = new ArrayList<>();

    public static List<String> transformStyle(SharedStyleData data) {
        List<String> formats = new ArrayList<>();
        for (String id : data.cellXfs) {
            // A code from numFmts wins over the built-in mapping; a non-numeric id throws
            // NumberFormatException.
            int builtIn = Integer.parseInt(id);
            // With no code of their own, ids 14–22 and 45–47 count as dates and every other id as
            // General.
            boolean date = builtIn >= 14 && builtIn <= 22 || builtIn >= 45 && builtIn <= 47;
            formats.add(data.numFmts.getOrDefault(id, date ? BUILT_IN_DATE : BUILT_IN_GENERAL));
        }
        return formats;
    }

    /**
     * A format code is a date or time format when it holds d, m, y, h or s outside "quoted text"
     * and [brackets].
     */
    public static boolean isDate(String formatCode) {
        // "yyyy-mm-dd" is a date; "[Red]0.00" and "0 \"days\"" are not. Matching ignores case, and
        // "General" has none of these letters.
        return formatCode.replaceAll("\"[^\"]*\"|\\[[^]]*]", "").matches("(?i).*[dmyhs].*");
    }
}
