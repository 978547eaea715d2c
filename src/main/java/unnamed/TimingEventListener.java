/*
 * Each timing result goes to the SerialTaskQueue as a task tagged with timingVersion, pairing a
 * start stamp from one callback with the matching end callback on the elapsed-realtime clock.
 * Connect and request durations, the Range start offset and the response status each become one
 * task; a non-redirect response also marks the store dirty while its version still matches.
 */
package unnamed;

import android.os.SystemClock;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

// Network event listener that measures timing phases of a request
// and reports them to the task queue of the state holder.
public final class TimingEventListener extends EventListenerBase {
    public final StateFlowHolder stateFlowHolder;
    public final long timingVersion;
    public long connectStartMs;
    public long requestStartMs;
    public long responseStartMs;

    public TimingEventListener(StateFlowHolder stateFlowHolder, long version) {
        this.stateFlowHolder = stateFlowHolder;
        this.timingVersion = version;
    }

    @Override
    public void onConnectStart(ic6 call, InetSocketAddress address, Proxy proxy) {
        this.connectStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onConnectEnd(ic6 call, InetSocketAddress address, Proxy proxy) {
        SerialTaskQueue store = stateFlowHolder.store;
        // With no prior onConnectStart, connectStartMs is 0 and the duration is the whole clock
        // reading.
        long elapsed = SystemClock.elapsedRealtime() - this.connectStartMs;
        store.scheduleAt(this.timingVersion, new ProfileScopedTransaction(elapsed, (byte) 19));
    }

    @Override
    public void onRequestStart(ic6 call, String method) {
        this.requestStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onRequestEnd(ic6 call, String method, ArrayList list) {
        SerialTaskQueue store = stateFlowHolder.store;
        long elapsed = SystemClock.elapsedRealtime() - this.requestStartMs;
        store.scheduleAt(this.timingVersion, new ProfileScopedTransaction(elapsed, (byte) 18));
    }

    @Override
    public void onRequestHeaders(ic6 call, RequestHeaders request) {
        // Parse starting byte offset from Range header (e.g. "bytes=12345-" -> 12345), 0 when absent
        String str = request.headers.get("Range");
        Long l;
        long offset;
        // When parseLongOrNull returns null, as well as when the header is missing, the offset is
        // 0.
        if (str != null && (l = TextReplacer.parseLongOrNull(on7.p0(on7.c0("bytes=", str), '-'))) != null) {
            offset = l;
        } else {
            offset = 0L;
        }
        SerialTaskQueue store = stateFlowHolder.store;
        Long boxedOffset = offset;
        store.scheduleAt(this.timingVersion, new RangeHeaderTask(boxedOffset, (byte) 19));
    }

    @Override
    public void onResponseStart(ic6 call) {
        this.responseStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResponseHeaders(ic6 call, ResponseHeaders response) {
        SerialTaskQueue store = stateFlowHolder.store;
        long j = this.timingVersion;
        long j2 = this.responseStartMs;
        Long valueOf = Long.valueOf(j2);
        // A responseStartMs of 0 or below, as before any onResponseStart, falls back to the
        // current clock reading.
        if (j2 <= 0) {
            valueOf = null;
        }
        long longValue = valueOf != null ? valueOf.longValue() : SystemClock.elapsedRealtime();
        int statusCode = response.statusCode;
        // Statuses 300 to 399 only queue a SortKey task and return, so they neither pass a start
        // time nor set dirty; e.g. 302 returns here while 200 or 404 continue.
        if (300 <= statusCode && statusCode < 400) {
            store.scheduleAt(j, new SortKey((byte) 16));
            return;
        }
        store.scheduleAt(j, new PlaylistQuery(longValue, store, j, statusCode, (byte) 8));
        Object obj = store.lock;
        // dirty is set only when the store's version, read under its lock, still equals
        // timingVersion, so a store that has moved on is left alone.
        synchronized (obj) {
            if (j == store.version) {
                store.dirty = true;
            }
        }
    }
}
