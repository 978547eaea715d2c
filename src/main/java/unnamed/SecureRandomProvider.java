/*
 * Each thread gets its own SecureRandom, created on that thread's first get.
 */
package unnamed;

import java.security.SecureRandom;

/** One SecureRandom per thread, as Tink's Random keeps it. */
public final class SecureRandomProvider extends ThreadLocal<SecureRandom> {
    public final byte kind;

    public SecureRandomProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    protected SecureRandom initialValue() {
        SecureRandom random = new SecureRandom();
        // Drawing one value at once makes the generator seed itself now rather than on its first
        // real use.
        random.nextLong();
        return random;
    }
}
