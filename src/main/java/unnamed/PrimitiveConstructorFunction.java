/*
 * Implementations turn a CryptoKey into its primitive object and throw GeneralSecurityException
 * when they cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Tink's PrimitiveConstructor.PrimitiveConstructionFunction: the primitive (Aead, Mac) of a key. */
public interface PrimitiveConstructorFunction {
    Object toPrimitive(CryptoKey key) throws GeneralSecurityException;
}
