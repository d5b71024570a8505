/*
 * Shared constants: CSV uses ';' as delimiter, plus file extensions and date patterns.
 */
package ma.berexia.benrkia.metadata;

public interface Common {
    char CSV_DELIMITER = ';';
    String CSV_EXTENSION = ".csv";
    String XLSX_EXTENSION = ".xlsx";
    String DATE_FORMAT = "yyyy-MM-dd";
    String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
