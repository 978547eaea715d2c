/*
 * Holds an immutable snapshot of everything the home screen draws: four row lists, a live-now
 * list, placeholder hero and section rows, and the selected playlist's sync state. The
 * constructors chain, each shorter one filling the rest with an empty live-now list and nulls, so
 * every path ends in the full constructor. withSync never mutates; it builds a new state that
 * keeps all rows and swaps in the playlist, a SyncStatus derived from the sync row, the progress
 * object and the last error.
 */
package unnamed;

import java.util.Collections;

/**
 * The home screen's rows as HomeScreen reads them: continue watching (the upper row, LazyListEntry),
 * next up (the lower row, NextUpUi), recent and trending channels.
 */
public final class HomeState {
    /**
     * EMPTY has four separate empty RowItems and no playlist or sync, and it serves as the value
     * before anything is read.
     */
    public static final HomeState EMPTY = new HomeState(new RowItems(Collections.emptyList()), new RowItems(Collections.emptyList()),
            new RowItems(Collections.emptyList()), new RowItems(Collections.emptyList()));

    public final c23 upperRowItems;
    public final c23 lowerRowItems;
    public final c23 recentChannels;
    public final c23 trendingChannels;
    /** The live-now row (LiveNowItem) and the hero row (kotlinx ImmutableList); no source feeds the hero yet. */
    public final kotlinx.collections.immutable.ImmutableList liveNow;
    public final kotlinx.collections.immutable.ImmutableList hero = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
    /** The my-list row (ScreenComposable kind 0); no source feeds it yet. */
    public final c23 sections = new RowItems(Collections.emptyList());

    /** The selected playlist and its live sync (SearchStateHolder): status, the worker's progress, the last error. */
    public final PlaylistEntity selected;
    public final SyncStatus status;
    public final Object progress;
    public final String message;

    public HomeState(c23 upperRowItems, c23 lowerRowItems, c23 recentChannels, c23 trendingChannels) {
        this(upperRowItems, lowerRowItems, recentChannels, trendingChannels, Collections.emptyList());
    }

    public HomeState(c23 upperRowItems, c23 lowerRowItems, c23 recentChannels, c23 trendingChannels, java.util.List liveNow) {
        this(upperRowItems, lowerRowItems, recentChannels, trendingChannels, liveNow, null, null, null, null);
    }

    public HomeState(c23 upperRowItems, c23 lowerRowItems, c23 recentChannels, c23 trendingChannels, java.util.List liveNow, PlaylistEntity selected,
            SyncStatus status, Object progress, String message) {
        // A null liveNow fails in this Kotlin conversion, so the shorter constructors pass an
        // empty list instead.
        this.liveNow = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(liveNow);
        this.upperRowItems = upperRowItems;
        this.lowerRowItems = lowerRowItems;
        this.recentChannels = recentChannels;
        this.trendingChannels = trendingChannels;
        this.selected = selected;
        this.status = status;
        this.progress = progress;
        this.message = message;
    }

    /** This state with the selected playlist's live sync row (null: none yet): a pending removal, the rematch notice, the last error. */
    public HomeState withSync(PlaylistEntity selected, SyncStateEntity sync, Object progress) {
        SyncStatus status = null;
        if (sync != null) {
            // A removal prompt exists only when at least one item is pending. Its third argument
            // is what remains, so 3 pending of 10 gives 7.
            PendingRemoval removal = sync.pendingRemovalCount > 0 ? new PendingRemoval(sync.pendingRemovalCount, sync.pendingRemovalOf,
                    sync.pendingRemovalOf - sync.pendingRemovalCount, sync.pendingRematchMatched, sync.pendingRematchTotal) : null;
            // The notice appears when either count is positive; a rematch of 2 with no purges
            // still shows it.
            NoticeMessage notice = sync.rematchedCount > 0 || sync.purgedUserDataCount > 0 ? new NoticeMessage(sync.rematchedCount, sync.purgedUserDataCount) : null;
            // Within this method the first SyncStatus slot is null in every case.
            status = new SyncStatus(null, removal, notice);
        }
        // Without a sync row, the status and the message stay null, but the playlist and the
        // progress are still recorded.
        return new HomeState(upperRowItems, lowerRowItems, recentChannels, trendingChannels, liveNow, selected, status, progress, sync != null ? sync.lastError : null);
    }
}
