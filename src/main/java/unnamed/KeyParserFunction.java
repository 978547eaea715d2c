/*
 * A single function that turns a KeySerialization into a CryptoKey, throwing
 * GeneralSecurityException when it cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's KeyParser.KeyParsingFunction: a proto serialization back to its key. */
public interface KeyParserFunction {
    CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
