/*
 * Continuation frame that stores a resumed result and re-enters MemoryCompressor.compress with
 * itself as the frame; its public mutable fields and label stay on the frame between calls.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation2 extends ContinuationFrame {
    public List items;
    public Object fetchedState;
    public Object savedCandidate;
    public MemoryCompressor compressor;
    public CachedItem cachedState;
    public boolean isRefreshing;
    public Object result;
    public int label;
    public long lastSyncMillis;
    public long timeoutMillis;
    public CachedItem delegate;
    public String title;
    public List uiState;
    public String sourceUrl;
    public String playlistKey;
    public NameSource name;
    public String currentText;
    public final MemoryCompressor receiver;

    public SuspendContinuation2(MemoryCompressor receiver, ContinuationFrame completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the frame as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is passed as zero, null or false, and the frame itself goes last.
        return this.receiver.compress(0L, null, null, null, null, null, false, this);
    }
}
