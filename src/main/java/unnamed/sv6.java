/*
 * Seek-map contract. seek wraps e's result in a SeekPointPair, so OffsetTimeline code can use it
 * without implementers writing a second method.
 */
package unnamed;

/**
 * A seek map in its shortened form: g() the duration, b() and d() its seekability flags, e(t) the
 * seek points for a time.
 */
public interface sv6 {
    long g();

    boolean b();

    boolean d();

    SeekPositions e(long timeUs);

    /** The seek points as a SeekPointPair (OffsetTimeline's form). */
    default SeekPointPair seek(long timeUs) { return SeekPointPair.of(e(timeUs)); }
}
