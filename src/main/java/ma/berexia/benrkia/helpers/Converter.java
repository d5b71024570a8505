/*
 * Contract for a conversion step taking a context list and variadic settings.
 */
package ma.berexia.benrkia.helpers;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public interface Converter {
    boolean apply(List iContext, Object... iConfigurations) throws IOException, NoSuchAlgorithmException;
}
