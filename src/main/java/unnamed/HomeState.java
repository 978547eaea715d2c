package unnamed;

import java.util.Collections;

/**
 * The home screen's rows as HomeScreen reads them: continue watching (the upper row, LazyListEntry),
 * next up (the lower row, NextUpUi), recent and trending channels.
 */
public final class HomeState {
    public static final HomeState EMPTY = new HomeState(new RowItems(Collections.emptyList()), new RowItems(Collections.emptyList()),
            new RowItems(Collections.emptyList()), new RowItems(Collections.emptyList()));

    public final c23 upperRowItems;
    public final c23 lowerRowItems;
    public final c23 recentChannels;
    public final c23 trendingChannels;
    /** The live-now and hero rows (kotlinx ImmutableList); no source feeds them yet, so both stay empty. */
    public final kotlinx.collections.immutable.ImmutableList liveNow = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
    public final kotlinx.collections.immutable.ImmutableList hero = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();

    public HomeState(c23 upperRowItems, c23 lowerRowItems, c23 recentChannels, c23 trendingChannels) {
        this.upperRowItems = upperRowItems;
        this.lowerRowItems = lowerRowItems;
        this.recentChannels = recentChannels;
        this.trendingChannels = trendingChannels;
    }
}
