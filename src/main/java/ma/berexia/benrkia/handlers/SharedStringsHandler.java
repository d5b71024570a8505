/*
 * Collects the shared string table as a SAX handler. Each entry's text goes into a list in
 * document order, so a cell's index into that table is also its position in the list. The
 * positions of the empty entries are kept separately, so the sheet-bounds pass can treat cells
 * that point at them as holding no value.
 */
package ma.berexia.benrkia.handlers;

import java.util.ArrayList;
import java.util.List;

import ma.berexia.benrkia.metadata.SharedString;
import ma.berexia.benrkia.metadata.Sheet;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the shared string table: the text of each entry, its runs joined, and the indexes of the
 * entries whose text is empty.
 */
public class SharedStringsHandler extends DefaultHandler implements SharedString, Sheet {

    private final List<String> sharedStrings = new ArrayList<>();
    private final List<Integer> emptyStrings = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    /**
     * This is true only between the start and end of the text element itself; any other start or
     * end tag turns it off, so characters outside it are not kept.
     */
    private boolean inText;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals(STRING_INSTANCE)) {
            // The buffer is cleared when an entry starts, so all of that entry's text pieces add
            // up until the entry ends.
            text.setLength(0);
        }
        inText = qName.equals(SHARED_STRING_TAG_NAME);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (inText) {
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        inText = false;
        if (qName.equals(STRING_INSTANCE)) {
            if (text.length() == 0) {
                // The index recorded is the position this entry is about to take, so an empty
                // third entry records 2.
                emptyStrings.add(sharedStrings.size());
            }
            sharedStrings.add(text.toString());
        }
    }

    public List<String> getSharedStrings() {
        return sharedStrings;
    }

    public List<Integer> getEmptyStrings() {
        return emptyStrings;
    }
}
