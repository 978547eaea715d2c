/*
 * Provider3 that records one new history step in the shared SerialTaskQueue and returns its
 * version number. It bumps the version, stores position as lastVersion, clears dirty, pushes a
 * HistoryEntry at the front of pending, maps the version to position in subscriptions, then trims
 * pending.
 */
package unnamed;

import java.util.HashMap;

public final class HistoryRecorder implements Provider3 {
    public final SerialTaskQueue state;
    public final long position;
    public final long size;
    public final String name;
    public final boolean flag;

    public HistoryRecorder(SerialTaskQueue startInfo, long startPosition, long startSize, String endPosition, boolean endSize) {
        this.state = startInfo;
        this.position = startPosition;
        this.size = startSize;
        this.name = endPosition;
        this.flag = endSize;
    }

    @Override
    public final Object invoke() {
        SerialTaskQueue startInfo = this.state;
        // Example: version 5 becomes 6, and 6 is both the entry's first argument and the
        // subscriptions key.
        long nextVersion = startInfo.version + 1;
        startInfo.version = nextVersion;
        long j = this.position;
        startInfo.lastVersion = j;
        startInfo.dirty = false;
        ChangeBuffer pending = startInfo.pending;
        pending.addFirst(new HistoryEntry(nextVersion, this.size, this.name, this.flag, null, null, 0, null, null, null, null, null, null, null, null, null, null, 0, null, 0));
        HashMap map = startInfo.subscriptions;
        map.put(Long.valueOf(startInfo.version), Long.valueOf(j));
        // Keep at most 20 entries, dropping the oldest.
        while (pending.size > 20) {
            // New entries go in at the front, so removeLast takes the oldest, and its id keys the
            // subscriptions entry removed with it.
            map.remove(Long.valueOf(((HistoryEntry) pending.removeLast()).id));
        }
        return Long.valueOf(startInfo.version);
    }
}
