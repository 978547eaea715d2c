/*
 * Mutable holder of player fields with no constructor logic or methods; every public field starts
 * at Java's default (zero, false or null) until a caller sets it.
 */
package unnamed;

public final class PlayerState {
    public int segmentCount;
    public int bufferedCount;
    public long startTime;
    public long endTime;
    public long duration;
    public long position;
    public TrackInfo trackInfo;
    public boolean ready;
    public Segment[] segments;
    public int selectedIndex;
    public LongArrayList primaryBuffer;
    public LongArrayList secondaryBuffer;
    public boolean isLive;
    public int retryCount;
    /** Whether playback runs (the player screen's play/pause button, ComposeLambda case 6). */
    public boolean isPlaying;
}
