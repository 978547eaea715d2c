/*
 * An immutable snapshot of a PlayerState's fields, with toBuilder producing a fresh mutable
 * PlayerState carrying the same values. The constructor and toBuilder copy the same fourteen
 * fields, so a round trip keeps every field.
 */
package unnamed;

import java.util.Objects;

public final class Settings2 {
    public final int bufferedCount;
    public final int selectedIndex;
    public final long startTime;
    public final long endTime;
    public final long duration;
    public final long position;
    public final TrackInfo trackInfo;
    public final boolean ready;
    public final Segment[] segments;
    public final int segmentCount;
    public final LongArrayList primaryBuffer;
    public final LongArrayList secondaryBuffer;
    public final boolean isLive;
    public final int retryCount;

    public Settings2(PlayerState pS) {
        this.bufferedCount = pS.bufferedCount;
        this.selectedIndex = pS.selectedIndex;
        this.startTime = pS.startTime;
        this.endTime = pS.endTime;
        this.duration = pS.duration;
        this.position = pS.position;
        TrackInfo trackInfo = pS.trackInfo;
        // Construction throws NullPointerException when the source has no trackInfo, so every
        // snapshot has one.
        Objects.requireNonNull(trackInfo);
        this.trackInfo = trackInfo;
        this.ready = pS.ready;
        // The segments array and both buffer lists are stored by reference, not copied. Changes
        // made through the source state or a builder stay visible in this snapshot.
        this.segments = pS.segments;
        this.segmentCount = pS.segmentCount;
        this.primaryBuffer = pS.primaryBuffer;
        this.secondaryBuffer = pS.secondaryBuffer;
        this.isLive = pS.isLive;
        this.retryCount = pS.retryCount;
    }

    /**
     * Each call returns a new PlayerState. Its array and list fields point to the same objects
     * this snapshot holds.
     */
    public final PlayerState toBuilder() {
        PlayerState playerState = new PlayerState();
        playerState.bufferedCount = this.bufferedCount;
        playerState.selectedIndex = this.selectedIndex;
        playerState.startTime = this.startTime;
        playerState.endTime = this.endTime;
        playerState.duration = this.duration;
        playerState.position = this.position;
        playerState.trackInfo = this.trackInfo;
        playerState.ready = this.ready;
        playerState.segments = this.segments;
        playerState.segmentCount = this.segmentCount;
        playerState.primaryBuffer = this.primaryBuffer;
        playerState.secondaryBuffer = this.secondaryBuffer;
        playerState.isLive = this.isLive;
        playerState.retryCount = this.retryCount;
        return playerState;
    }
}
