/*
 * Relays media load and period events from a child source to listeners registered on a host,
 * rewriting each event's index and period id into the host's numbering. Every callback first runs
 * toEventPair against the shared SourceHolder, reading its period id list, uid and index offset,
 * and drops the event when that returns null. Surviving events are not delivered inline: each is
 * wrapped in a task that carries this relay and the mapped pair, and that task is posted to
 * host.handler. Several callbacks share one task class and are told apart by a byte tag.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventRelay implements LoadEventListener, DownloadListener {
    public final EventHost host;
    public final SourceHolder source;

    public MediaEventRelay(EventHost host, SourceHolder source) {
        this.host = host;
        this.source = source;
    }

    /**
     * Maps a child period id to the id seen by the listeners and shifts the index by the holder's offset.
     * Returns null when the period does not belong to this holder.
     */
    public final Pair toEventPair(int index, PeriodId periodId) {
        SourceHolder holder = this.source;
        PeriodId mappedId = null;
        // A null period id skips the lookup and passes through as null, so the pair is still
        // returned with only the index shifted.
        if (periodId != null) {
            int i = 0;
            while (true) {
                if (i >= holder.periodIds.size()) {
                    mappedId = null;
                    break;
                }
                // Periods are matched by sequence alone, searching linearly in list order. The
                // first match wins, and its uid is replaced by a pair of the holder uid and the
                // child uid, so the mapped id carries both.
                if (((PeriodId) holder.periodIds.get(i)).sequence == periodId.sequence) {
                    Object periodUid = periodId.uid;
                    int apiLevel = PlatformUtil.apiLevel;
                    mappedId = periodId.copyWithUid(Pair.create(holder.uid, periodUid));
                    break;
                }
                i++;
            }
            if (mappedId == null) {
                return null;
            }
        }
        // For example, with indexOffset 3 an event at child index 2 is reported at index 5.
        return Pair.create(index + holder.indexOffset, mappedId);
    }

    @Override
    public final void onCompleted(int index, PeriodId periodId) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // PeriodEventTask tag 1 marks completion; onStarted posts the same class with tag 0.
            this.host.handler.post(new PeriodEventTask(this, pair, (byte) 1));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int index, PeriodId periodId, TrackData trackData) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // FormatEventTask tag 1 is used for downstream format changes and tag 0 for upstream
            // discards.
            this.host.handler.post(new FormatEventTask(this, pair, trackData, (byte) 1));
        }
    }

    @Override
    public final void onError(int index, PeriodId periodId, Exception exc) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // DispatchTask carries the exception under tag 13; onProgress uses the same class with
            // tag 12.
            this.host.handler.post(new DispatchTask(this, pair, exc, (byte) 13));
        }
    }

    @Override
    public final void onLoadCanceled(int index, PeriodId periodId, LoadTaskInfo loadInfo, TrackData trackData) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // LoadEventTask tag 1 marks a cancelled load; onLoadStarted posts the same class with
            // tag 0.
            this.host.handler.post(new LoadEventTask(this, pair, loadInfo, trackData, (byte) 1));
        }
    }

    @Override
    public final void onLoadError(int index, PeriodId periodId, LoadTaskInfo loadInfo, TrackData trackData, IOException iOException, boolean wasCanceled) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // The IOException and the wasCanceled flag are forwarded unchanged in their own task
            // type.
            this.host.handler.post(new LoadErrorTask(this, pair, loadInfo, trackData, iOException, wasCanceled));
        }
    }

    @Override
    public final void onLoadStarted(int index, PeriodId periodId, LoadTaskInfo loadInfo, TrackData trackData) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            this.host.handler.post(new LoadEventTask(this, pair, loadInfo, trackData, (byte) 0));
        }
    }

    @Override
    public final void onLoadStartedWithCount(int index, PeriodId periodId, LoadTaskInfo loadInfo, TrackData trackData, int count) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // Unlike onLoadStarted, this variant uses its own task class so that the extra count
            // travels with the event.
            this.host.handler.post(new LoadStartedTask(this, pair, loadInfo, trackData, count));
        }
    }

    @Override
    public final void onProgress(int index, PeriodId periodId, ProgressInfo progressInfo) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            this.host.handler.post(new DispatchTask(this, pair, progressInfo, (byte) 12));
        }
    }

    @Override
    public final void onStarted(int index, PeriodId periodId) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            this.host.handler.post(new PeriodEventTask(this, pair, (byte) 0));
        }
    }

    @Override
    public final void onStatusChanged(int index, PeriodId periodId, int status) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            // The status value travels in an IndexedEventTask tagged 2.
            this.host.handler.post(new IndexedEventTask(this, pair, status, (byte) 2));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int index, PeriodId periodId, TrackData trackData) {
        Pair pair = toEventPair(index, periodId);
        if (pair != null) {
            this.host.handler.post(new FormatEventTask(this, pair, trackData, (byte) 0));
        }
    }
}
