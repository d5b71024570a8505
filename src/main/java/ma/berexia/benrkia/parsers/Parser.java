/*
 * Runs SAX parses over the workbook, shared-strings, styles and sheet parts, each with a fresh
 * handler whose result it returns. One lazily created Parser holds one SAXParser that every call
 * reuses. Data flows between the calls: parseSharedStrings yields the empty-string indexes that
 * parseSheetStructure needs, and that structure, the shared strings and the styles then feed
 * parseSheet, which writes rows through the given CSVOutputStream.
 */
package ma.berexia.benrkia.parsers;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import ma.berexia.benrkia.handlers.SharedStringsHandler;
import ma.berexia.benrkia.handlers.SharedStyleData;
import ma.berexia.benrkia.handlers.SheetStructureHandler;
import ma.berexia.benrkia.handlers.StyleSheetHandler;
import ma.berexia.benrkia.handlers.WorkbookHandler;
import ma.berexia.benrkia.handlers.WorksheetConversionHandler;
import ma.berexia.benrkia.helpers.CSVOutputStream;
import ma.berexia.benrkia.helpers.SharedStrings;
import ma.berexia.benrkia.helpers.WorksheetStructure;

import org.xml.sax.SAXException;

public class Parser {

    private static Parser instance;
    private SAXParser saxParser;

    private Parser() {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Reject DOCTYPE declarations so external entities are never resolved
        try {
            // If this feature is unsupported, the error is only printed and parser creation still
            // proceeds without it.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException | SAXException e) {
            e.printStackTrace();
        }
        try {
            this.saxParser = factory.newSAXParser();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls still create a single instance; later calls return
     * the same one.
     */
    public static synchronized Parser newInstance() {
        if (instance == null){
            instance = new Parser();
        }
        return  instance;
    }

    public Map<String, String> parseWorkbook(InputStream in) throws IOException, SAXException {
        WorkbookHandler handler = new WorkbookHandler();
        this.saxParser.parse(in, handler);
        // The map comes straight from the handler after the whole stream is read.
        return handler.getSheetNames();
    }

    public SharedStrings parseSharedStrings(InputStream in) throws IOException, SAXException {
        SharedStringsHandler handler = new SharedStringsHandler();
        this.saxParser.parse(in, handler);
        return new SharedStrings(handler.getSharedStrings(), handler.getEmptyStrings());
    }

    public List<String> parseSharedStyles(InputStream in) throws IOException, SAXException {
        StyleSheetHandler handler = new StyleSheetHandler();
        this.saxParser.parse(in, handler);
        // SharedStyleData converts the raw styles collected by the handler before they are
        // returned, so callers receive a list of strings.
        return SharedStyleData.transformStyle(handler.getSharedStyles());
    }

    public void parseSheet(InputStream in, CSVOutputStream injector, List<String> sharedStrings, List<String> sharedStyles, WorksheetStructure limits) throws IOException, SAXException {
        WorksheetConversionHandler handler = new WorksheetConversionHandler( injector, sharedStrings, sharedStyles, limits );
        // Returns nothing: output goes row by row into the injector while parsing.
        this.saxParser.parse(in, handler);
    }

    public WorksheetStructure parseSheetStructure( InputStream in, List<Integer> emptyStrings ) throws IOException, SAXException {
        SheetStructureHandler handler = new SheetStructureHandler(
                emptyStrings
        );
        this.saxParser.parse(in, handler);
        return handler.getStructure();
    }

}
