/*
 * Returns a new array of n bytes filled from the SecureRandom held by a shared provider.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomBytes
{
    public static final SecureRandomProvider secureRandom = new SecureRandomProvider((byte)2);

    public static byte[] randomBytes(final int n) {
        final byte[] array = new byte[n];
        ((SecureRandom)RandomBytes.secureRandom.get()).nextBytes(array);
        return array;
    }
}
