/*
 * The reverse of parsing: a single function that turns a CryptoKey into its KeySerialization,
 * throwing GeneralSecurityException when it cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's KeySerializer.KeySerializationFunction: a key to its proto serialization. */
public interface KeySerializerFunction {
    KeySerialization createKeyData(CryptoKey key) throws GeneralSecurityException;
}
