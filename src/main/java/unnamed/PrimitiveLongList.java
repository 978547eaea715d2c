/*
 * Wraps a long[] so that equality and hashing follow the array's elements, not its identity. The
 * field is the passed array itself, so later writes to that array change both results.
 */
package unnamed;

import java.util.Arrays;

/**
 * The unsigned-long array value an l78 builder produces, over its own long[] storage.
 */
public final class PrimitiveLongList {
    public final long[] storage;

    public PrimitiveLongList(long[] storage) {
        this.storage = storage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrimitiveLongList && Arrays.equals(storage, ((PrimitiveLongList) other).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(storage);
    }
}
