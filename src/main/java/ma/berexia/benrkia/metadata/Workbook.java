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
}
