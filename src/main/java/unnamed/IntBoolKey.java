/*
 * Immutable key pairing an int with a boolean; equals demands the exact class and matching values
 * in both fields.
 */
package unnamed;

public final class IntBoolKey {
    public static final IntBoolKey DEFAULT = new IntBoolKey(0, false);
    public final boolean flag;
    public final int index;

    public IntBoolKey(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBoolKey.class != obj.getClass()) {
            return false;
        }
        IntBoolKey intBoolKey = (IntBoolKey) obj;
        return this.index == intBoolKey.index && this.flag == intBoolKey.flag;
    }

    public final int hashCode() {
        // Puts flag in the low bit, so index 3 with flag true gives 7. The shift drops index's top
        // bit, so indexes that differ only in that bit collide.
        return (this.index << 1) + (this.flag ? 1 : 0);
    }
}
