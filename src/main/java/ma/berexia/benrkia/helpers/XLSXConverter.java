/*
 * Opens the workbook as a zip archive. Parsing the workbook part gives sheet names with
 * relationship ids, and parsing the relationships part gives ids with targets. The shared strings
 * and styles parts are read only if present. Each sheet's part is then parsed twice: first for its
 * value bounds, then to write its CSV through the one injector, which is opened and closed for
 * each sheet.
 */
package ma.berexia.benrkia.helpers;

import static ma.berexia.benrkia.metadata.Common.CSV_EXTENSION;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ma.berexia.benrkia.metadata.Workbook;
import ma.berexia.benrkia.parsers.Parser;

import org.xml.sax.SAXException;

/**
 * Converts one workbook into a CSV file a sheet; the settings are the workbook's path and the
 * directory for its sheets, and the path of each CSV written is added to the context.
 */
public class XLSXConverter implements Converter, Workbook {

    @Override
    public boolean apply(List iContext, Object... iConfigurations) throws IOException {
        String workbook = (String) iConfigurations[0];
        String sheetsPath = (String) iConfigurations[1];
        Parser parser = Parser.newInstance();
        try (ZipFile zip = new ZipFile(workbook)) {
            Map<String, String> sheets = parser.parseWorkbook(zip.getInputStream(zip.getEntry(WORKBOOK_PART)));
            Map<String, String> targets = parser.parseWorkbook(zip.getInputStream(zip.getEntry(RELATIONSHIPS_PART)));
            ZipEntry part = zip.getEntry(SHARED_STRINGS_PART);
            // Without a shared strings part, both lists are empty.
            SharedStrings strings = part == null ? new SharedStrings(List.of(), List.of()) : parser.parseSharedStrings(zip.getInputStream(part));
            part = zip.getEntry(STYLES_PART);
            List<String> styles = part == null ? List.of() : parser.parseSharedStyles(zip.getInputStream(part));
            Files.createDirectories(Paths.get(sheetsPath));
            CSVOutputStream injector = new CSVOutputStream(sheetsPath);
            for (Map.Entry<String, String> sheet : sheets.entrySet()) {
                String target = targets.get(sheet.getValue());
                // A target starting with "/" is taken from the archive root without the slash; any
                // other target is resolved under PARTS_ROOT.
                part = zip.getEntry(target.startsWith("/") ? target.substring(1) : PARTS_ROOT + target);
                // Each pass opens its own stream on the entry, since the bounds pass uses up the
                // first one.
                WorksheetStructure limits = parser.parseSheetStructure(zip.getInputStream(part), strings.getEmptyStrings());
                injector.open(sheet.getKey());
                try {
                    parser.parseSheet(zip.getInputStream(part), injector, strings.getSharedStrings(), styles, limits);
                } finally {
                    // The sheet's output is closed even when its parse fails.
                    injector.close();
                }
                // A sheet's path is added only after it is written, though sheets written before a
                // later failure stay in the context.
                iContext.add(sheetsPath + "/" + sheet.getKey() + CSV_EXTENSION);
            }
        } catch (IOException | SAXException e) {
            // Any failure is rethrown with the workbook path in front, which is how a report names
            // the bad file.
            throw new IOException(workbook + ": " + e.getMessage(), e);
        }
        return true;
    }
}
