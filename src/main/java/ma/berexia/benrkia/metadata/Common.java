package ma.berexia.benrkia.metadata;

/**
 * Semicolon is the field separator of every CSV file written.
 */
public interface Common {
    char CSV_DELIMITER = ';';
    String CSV_EXTENSION = ".csv";
}
