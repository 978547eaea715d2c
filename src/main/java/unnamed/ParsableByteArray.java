/*
 * Wraps Media3's ParsableByteArray and mirrors its read position and limit in public fields. The
 * fields are refreshed after every read or seek, so callers can read them without a method call.
 */
package unnamed;

/** Media3's ParsableByteArray with its backing array as a field. */
public final class ParsableByteArray {
    public final androidx.media3.common.util.ParsableByteArray array;
    public final byte[] data;

    public ParsableByteArray(int limit) {
        this.array = new androidx.media3.common.util.ParsableByteArray(limit);
        this.data = array.getData();
        // Syncs at once so position starts at 0 and limit at the given size before any read.
        sync();
    }

    /** The read position and the limit as Media3's getPosition()/limit(), kept fresh after each call below. */
    public int position;
    public int limit;

    private void sync() { position = array.getPosition(); limit = array.limit(); }

    public int readInt() {
        // readInt consumes four bytes, so position grows by 4 after the sync.
        int v = array.readInt(); sync(); return v;
    }

    /**
     * Asks the wrapped array directly, so the result does not depend on the mirrored fields.
     */
    public int bytesLeft() { return array.bytesLeft(); }

    public int readUnsignedByte() { int v = array.readUnsignedByte(); sync(); return v; }

    public int readUnsignedShort() { int v = array.readUnsignedShort(); sync(); return v; }

    public void skipBytes(int bytes) { array.skipBytes(bytes); sync(); }

    public void setPosition(int position) { array.setPosition(position); sync(); }
}
