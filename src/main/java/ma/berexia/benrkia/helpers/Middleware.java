/*
 * Single-method hook taking arbitrary arguments, usable as a lambda.
 */
package ma.berexia.benrkia.helpers;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

@FunctionalInterface
public interface Middleware {
    void apply(Object... iContext) throws IOException, NoSuchAlgorithmException;
}
