/*
 * Stores one immutable history record on top of QueueEntry's id. Every field is final, so any
 * update goes through copy, which builds a new entry. Each timing task calls copy with a mask
 * whose set bits keep the current fields, so it changes only the fields it owns while the others
 * carry over. The first four fields come from the constructor and stay the same across every copy.
 */
package unnamed;

/**
 * One load in the stream session history (SerialTaskQueue.pending, newest first, at most 20): the
 * history version of the load ({@link QueueEntry#id}), its wall-clock start, the stream's name and
 * whether its URL is https, then sixteen values the timing tasks fill in (a Kotlin data class's
 * copy: {@link #copy}). Times are milliseconds, offsets counted from the load's elapsed-time start
 * (SerialTaskQueue.valuesByKey). QueryTask2 names it TrackRecord, PlaylistQuery TaskState and
 * ProfileScopedTransaction ProfileSnapshot.
 */
public final class HistoryEntry extends QueueEntry {
    public final long startedAtMs;
    public final String streamName;
    public final boolean https;
    /** Request time, summed over the load's requests (ProfileScopedTransaction kind 18). */
    public final Long primaryOffset;
    /** Connect time, summed over the load's connections (TimingEventListener.onConnectEnd). */
    public final Long secondaryOffset;
    public final int v7;
    /** Offset of the first response; set once, by the first non-redirect response (PlaylistQuery kind 8). */
    public final Long marker;
    /** HTTP status of that response. */
    public final Integer status;
    public final Object v10;
    /** Start offset of the stage QueryTask2 kind 2 opens, with its {@link #name}. */
    public final Long startOffset;
    public final Object v12;
    public final Object v13;
    public final Object v14;
    public final String name;
    /** End offset of that stage (QueryTask2's default kind). */
    public final Long endOffset;
    public final Object v17;
    public final int v18;
    public final Object v19;
    public final int v20;

    /**
     * Takes the fields in declaration order after id, which goes to QueueEntry. Nothing is
     * checked, so any boxed offset, the status or the name may be null.
     */
    public HistoryEntry(long id, long startedAtMs, String streamName, boolean https, Long primaryOffset, Long secondaryOffset, int v7,
            Long marker, Integer status, Object v10, Long startOffset, Object v12, Object v13, Object v14, String name,
            Long endOffset, Object v17, int v18, Object v19, int v20) {
        super(id);
        this.startedAtMs = startedAtMs;
        this.streamName = streamName;
        this.https = https;
        this.primaryOffset = primaryOffset;
        this.secondaryOffset = secondaryOffset;
        this.v7 = v7;
        this.marker = marker;
        this.status = status;
        this.v10 = v10;
        this.startOffset = startOffset;
        this.v12 = v12;
        this.v13 = v13;
        this.v14 = v14;
        this.name = name;
        this.endOffset = endOffset;
        this.v17 = v17;
        this.v18 = v18;
        this.v19 = v19;
        this.v20 = v20;
    }

    /**
     * The data class's copy$default: value i (from primaryOffset on) is field i + 4; a set bit
     * (i + 4) of mask keeps the entry's own field, a clear bit takes the given value. Bits 0-3
     * (id, start, stream, https) are always kept.
     */
    public static HistoryEntry copy(HistoryEntry e, Long primaryOffset, Long secondaryOffset, int v7, Long marker, Integer status,
            Object v10, Long startOffset, Object v12, Object v13, Object v14, String name, Long endOffset, Object v17, int v18,
            Object v19, int v20, int mask) {
        // Example: with every bit from 5 to 19 set, copy(e, 120L, ...) gives e with only
        // primaryOffset changed to 120. With mask = 0, all sixteen arguments are taken, so a
        // caller that changes one field must set the bits of all the others. Bits 0 to 3 and bits
        // above 19 are never read.
        return new HistoryEntry(e.id, e.startedAtMs, e.streamName, e.https,
                (mask & (1 << 4)) != 0 ? e.primaryOffset : primaryOffset,
                (mask & (1 << 5)) != 0 ? e.secondaryOffset : secondaryOffset,
                (mask & (1 << 6)) != 0 ? e.v7 : v7,
                (mask & (1 << 7)) != 0 ? e.marker : marker,
                (mask & (1 << 8)) != 0 ? e.status : status,
                (mask & (1 << 9)) != 0 ? e.v10 : v10,
                (mask & (1 << 10)) != 0 ? e.startOffset : startOffset,
                (mask & (1 << 11)) != 0 ? e.v12 : v12,
                (mask & (1 << 12)) != 0 ? e.v13 : v13,
                (mask & (1 << 13)) != 0 ? e.v14 : v14,
                (mask & (1 << 14)) != 0 ? e.name : name,
                (mask & (1 << 15)) != 0 ? e.endOffset : endOffset,
                (mask & (1 << 16)) != 0 ? e.v17 : v17,
                (mask & (1 << 17)) != 0 ? e.v18 : v18,
                (mask & (1 << 18)) != 0 ? e.v19 : v19,
                (mask & (1 << 19)) != 0 ? e.v20 : v20);
    }
}
