/*
 * Tag and attribute names of a worksheet part; "t" serves as both the type attribute and the text
 * tag, and "s" as both the shared-string type and the style attribute.
 */
package ma.berexia.benrkia.metadata;

public interface Sheet {
    String ROW_TAG_NAME = "row"; // <row> tag
    String COL_TAG_NAME = "c"; // <c> tag
    String COL_VALUE_TAG_NAME = "v"; // <v> tag
    String COL_TYPE_ATTRIBUTE = "t";
    String SHARED_STRING_TYPE = "s";
    String ROW_INDEX = "r";
    String DIMENSION_TAG_NAME = "dimension";
    String DIMENSION_ATTRIBUTE = "ref";
    String STRING_INSTANCE = "si";
    String COL_STRING_VALUE = "is";
    String TEXT = "t";
    String NUMBER_TYPE = "n";
    String STYLE_ATTRIBUTE = "s";
}
