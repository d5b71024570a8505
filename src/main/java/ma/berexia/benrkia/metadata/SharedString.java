/*
 * Names the text tag read inside the shared-strings part.
 */
package ma.berexia.benrkia.metadata;

public interface SharedString {
    String SHARED_STRING_TAG_NAME = "t";
}
