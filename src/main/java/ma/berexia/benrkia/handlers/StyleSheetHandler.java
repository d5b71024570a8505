/*
 * Tracks which of the two wanted sections it is inside. A format inside the number formats section
 * maps its id to its code. Each style inside the cell styles section is appended in order, so a
 * cell's style index is its position in the list.
 */
package ma.berexia.benrkia.handlers;

import ma.berexia.benrkia.metadata.SharedStyle;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the number formats and the cell styles (cellXfs, not cellStyleXfs) of the styles part.
 */
public class StyleSheetHandler extends DefaultHandler implements SharedStyle {

    private final SharedStyleData sharedStyles = new SharedStyleData();
    private String section;

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals(SHARED_STYLE_NUM_FMTS) || qName.equals(SHARED_STYLE_CELL_XFS)) {
            // Because of the section check, style elements under other sections, such as
            // cellStyleXfs, are ignored.
            section = qName;
        } else if (qName.equals(SHARED_STYLE_NUM_FMT) && SHARED_STYLE_NUM_FMTS.equals(section)) {
            sharedStyles.numFmts.put(attributes.getValue(SHARED_STYLE_NUM_FMT_ID), attributes.getValue(SHARED_STYLE_FORMAT_CODE));
        } else if (qName.equals(SHARED_STYLE_XF) && SHARED_STYLE_CELL_XFS.equals(section)) {
            String id = attributes.getValue(SHARED_STYLE_NUM_FMT_ID);
            // A style with no format id counts as format 0, so it still takes its place and later
            // positions stay aligned.
            sharedStyles.cellXfs.add(id == null ? "0" : id);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equals(section)) {
            // The section ends only at its own end tag, not at the end of a nested element.
            section = null;
        }
    }

    public SharedStyleData getSharedStyles() {
        return sharedStyles;
    }
}
