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

    public HomeState(c23 upperRowItems, c23 lowerRowItems, c23 recentChannels, c23 trendingChannels) {
        this.upperRowItems = upperRowItems;
        this.lowerRowItems = lowerRowItems;
        this.recentChannels = recentChannels;
        this.trendingChannels = trendingChannels;
    }
}
