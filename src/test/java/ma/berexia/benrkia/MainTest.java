/*
 * Runs Main end to end on sample workbooks in a temporary output directory. The first test checks
 * a converted sheet line by line. The second checks that bad workbooks are reported on stderr with
 * their names and leave no sheet files, while a good workbook in the same run still converts.
 */
package ma.berexia.benrkia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @TempDir
    Path out;

    // test.xlsx: rId1 is styles, the sheet target is absolute, G6 is an empty shared string, F5 a styled empty cell
    @Test
    void convertsEachSheetWithinItsBounds() throws Exception {
        Main.main(new String[] {out.toString(), "src/test/resources/test.xlsx"});
        // The third line is a row inside the bounds with no values, written as empty fields; the
        // last line keeps all four columns.
        assertEquals(List.of(
                "Name;R&D;2024-01-15;Bold & co",
                "\"say \"\"hi\"\"; ok\";1.5;2024-03-01 12:30:00;7",
                ";;;",
                "1;2;;"), Files.readAllLines(out.resolve("test/Data.csv")));
    }

    @Test
    void reportsBadWorkbooksAndConvertsTheOthers() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        // Error reports sent to System.err are captured here; autoflush makes them visible in the
        // buffer at once.
        System.setErr(new PrintStream(report, true));
        try {
            Main.main(new String[] {out.toString(), "src/test/resources/evil.xlsx", "src/test/resources/doctype.xlsx", "src/test/resources/test.xlsx"});
        } finally {
            // The real stderr is restored even if main throws.
            System.setErr(err);
        }
        assertTrue(report.toString().contains("evil.xlsx: "));
        assertTrue(report.toString().contains("doctype.xlsx: DOCTYPE"));
        // Nothing from evil.xlsx may be written directly under the output directory.
        assertFalse(Files.exists(out.resolve("escape.csv")));
        // The workbook reported for its DOCTYPE must leave no sheet file behind.
        assertFalse(Files.exists(out.resolve("doctype/Data.csv")));
        assertTrue(Files.exists(out.resolve("test/Data.csv")));
    }
}
