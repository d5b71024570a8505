/*
 * Wraps a Converter call in a Runnable for deferred or threaded use; checked failures are printed,
 * not rethrown, and its boolean result is discarded.
 */
package ma.berexia.benrkia.helpers;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AsyncConverter {

    public static Runnable apply(List iContext, Converter iConverter, Object... iConfigurations) {
        return () -> {
            try {
                iConverter.apply(iContext, iConfigurations);
            } catch (IOException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        };
    }
}
