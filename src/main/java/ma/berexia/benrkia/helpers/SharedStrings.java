/*
 * Pairs the shared-string texts with the list of indexes marked empty; the getters return the very
 * lists given to the constructor.
 */
package ma.berexia.benrkia.helpers;

import java.util.List;

public class SharedStrings {
    List<String> sharedStrings;
    List<Integer> emptyStrings;

    public List<String> getSharedStrings() {
        return sharedStrings;
    }

    public List<Integer> getEmptyStrings() {
        return emptyStrings;
    }

    public SharedStrings(List<String> sharedStrings, List<Integer> emptyStrings) {
        this.sharedStrings = sharedStrings;
        this.emptyStrings = emptyStrings;
    }
}
