package ma.berexia.benrkia.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import ma.berexia.benrkia.metadata.Workbook;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads, in document order, each sheet of the workbook part as its name with its relationship id,
 * and each relationship of the relationships part as its id with its target.
 */
public class WorkbookHandler extends DefaultHandler implements Workbook {

    /**
     * Keeps document order, so sheets are written in workbook order. A repeated key keeps its
     * first position and takes the last value.
     */
    private final Map<String, String> sheetNames = new LinkedHashMap<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals(SHEET_TAG_NAME)) {
            sheetNames.put(attributes.getValue(SHEET_NAME_ATTRIBUTE), attributes.getValue(SHEET_ID_RID));
        } else if (qName.equals(RELATIONSHIP_TAG_NAME)) {
            sheetNames.put(attributes.getValue(RELATIONSHIP_ID_ATTRIBUTE), attributes.getValue(RELATIONSHIP_TARGET_ATTRIBUTE));
        }
    }

    public Map<String, String> getSheetNames() {
        return sheetNames;
    }
}
