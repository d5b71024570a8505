/*
 * Writes one sheet's rows as lines of a UTF-8 CSV file under a fixed directory; open must come
 * before insert and close, since both use the writer it creates.
 */
package ma.berexia.benrkia.helpers;

import static ma.berexia.benrkia.metadata.Common.CSV_EXTENSION;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CSVOutputStream {

    private String sheetsPath;
    BufferedWriter bw;

    public CSVOutputStream(String sheetsPath) {
        this.sheetsPath = sheetsPath;
    }

    public void open(String sheetName) throws FileNotFoundException {
        String sheetPath =  this.sheetsPath + "/" + sheetName + CSV_EXTENSION;
        Path base = Paths.get(this.sheetsPath + "/").toAbsolutePath().normalize();
        Path target = Paths.get(sheetPath).toAbsolutePath().normalize();
        // Rejects names that resolve outside the directory or to the directory itself; for example
        // "../x" normalizes to a path above the base.
        if (!target.startsWith(base) || target.equals(base)) {
            throw new FileNotFoundException(sheetPath);
        }
        this.bw = new BufferedWriter(
                new OutputStreamWriter(
                        new FileOutputStream(sheetPath),
                        StandardCharsets.UTF_8));

    }

    public void insert(String row) throws IOException {
        bw.write(row.trim());
        bw.newLine();
        // Flushing after every row puts each line on disk before the next write, at the cost of
        // the buffering.
        bw.flush();
    }

    public void close() throws IOException {
        bw.close();
    }
}
