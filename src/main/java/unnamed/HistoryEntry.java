package unnamed;

/**
 * One load in the stream session history (SerialTaskQueue.pending, newest first, at most 20): the
 * history version of the load ({@link QueueEntry#id}), its wall-clock start, the stream's name and
 * whether its URL is https. The remaining sixteen values are filled later by the history's timing
 * tasks (connect, request, first byte, range, status ...), which are still outside the build, so
 * they keep their positions only.
 */
public final class HistoryEntry extends QueueEntry {
    public final long startedAtMs;
    public final String name;
    public final boolean https;
    public final Object[] values;
    public final int v7;
    public final int v18;
    public final int v20;

    public HistoryEntry(long id, long startedAtMs, String name, boolean https, Object v5, Object v6, int v7,
            Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14, Object v15,
            Object v16, Object v17, int v18, Object v19, int v20) {
        super(id);
        this.startedAtMs = startedAtMs;
        this.name = name;
        this.https = https;
        this.values = new Object[]{v5, v6, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v19};
        this.v7 = v7;
        this.v18 = v18;
        this.v20 = v20;
    }
}
