package ma.berexia.benrkia.metadata;

/**
 * Names read from the workbook part, linking sheet names to their relationship ids.
 */
public interface Workbook {

    String SHEET_TAG_NAME = "sheet";  // Sheet tag name
    String SHEET_ID_ATTRIBUTE = "sheetId"; // SheetId attribute
    String SHEET_ID_RID = "r:id"; // r:id attribute
    String SHEET_RID = "rId"; // rID prefix
    String SHEET_NAME_ATTRIBUTE = "name"; // name attribute
    String SHEET_EXTENSION = ".xml"; // Sheet file extension
    String RELATIONSHIP_TAG_NAME = "Relationship"; // Relationship tag name
    String RELATIONSHIP_ID_ATTRIBUTE = "Id"; // Id attribute
    String RELATIONSHIP_TARGET_ATTRIBUTE = "Target"; // Target attribute
    String WORKBOOK_PART = "xl/workbook.xml";
    String RELATIONSHIPS_PART = "xl/_rels/workbook.xml.rels";
    String SHARED_STRINGS_PART = "xl/sharedStrings.xml";
    String STYLES_PART = "xl/styles.xml";
    String PARTS_ROOT = "xl/"; // Relative relationship targets start here
}
