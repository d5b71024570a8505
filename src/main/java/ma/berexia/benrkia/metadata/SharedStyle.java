package ma.berexia.benrkia.metadata;

/**
 * Element names read from the styles part.
 */
public interface SharedStyle {
    String SHARED_STYLE_NUM_FMTS = "numFmts"; // <numFmts> tag
    String SHARED_STYLE_NUM_FMT = "numFmt"; // <numFmt> tag
    String SHARED_STYLE_CELL_XFS = "cellXfs"; // <cellXfs> tag
    String SHARED_STYLE_XF = "xf"; // <xf> tag
    String SHARED_STYLE_NUM_FMT_ID = "numFmtId"; // numFmtId attribute
    String SHARED_STYLE_FORMAT_CODE = "formatCode"; // formatCode attribute
}
