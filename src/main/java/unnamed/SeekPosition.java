/*
 * An immutable pair of a time in microseconds and a byte offset, copied in and out by
 * SeekPointPair.
 */
package unnamed;

/** Media3's SeekPoint: a time and the byte position to read from. */
public final class SeekPosition {
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
