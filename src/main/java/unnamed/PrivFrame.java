/*
 * A tagged frame with id "PRIV" that holds an owner string and raw bytes. Equality and hashing use
 * the byte contents rather than the array reference.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends TaggedFrame {
    public final String owner;
    public final byte[] data;

    public PrivFrame(String s, byte[] b) {
        super("PRIV");
        this.owner = s;
        this.data = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class<?> kClass = o.getClass();
                // An exact class check is used, so a subclass instance never equals a PrivFrame.
                if (PrivFrame.class == kClass) {
                    PrivFrame privFrame = (PrivFrame) o;
                    if (this.owner.equals(privFrame.owner) && Arrays.equals(this.data, privFrame.data)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both owner and data contents feed the hash, matching what equals compares.
        return Arrays.hashCode(this.data) + HashUtils.combine(527, 31, this.owner);
    }

    @Override
    public final String toString() {
        // Only the owner is printed. The bytes are left out.
        return id + ": owner=" + this.owner;
    }
}
