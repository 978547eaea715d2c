package unnamed;

/** Media3's ParsableByteArray with its backing array as a field. */
public final class ParsableByteArray {
    public final androidx.media3.common.util.ParsableByteArray array;
    public final byte[] data;

    public ParsableByteArray(int limit) {
        this.array = new androidx.media3.common.util.ParsableByteArray(limit);
        this.data = array.getData();
    }

    public int readInt() {
        return array.readInt();
    }
}
