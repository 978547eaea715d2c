/*
 * Runs one database operation per instance, chosen by the kind byte when b is called. Most cases
 * run their own SQL text against the connection, fill its placeholders from profileId, playlistId
 * and selector, turn the result rows into channel, episode, series or movie objects, and close
 * their dp6 statement in a finally block. Cases 1, 3, 7, 8 and 9 only fill placeholders on a dp6
 * the caller passes in and return m88.a. The three numeric fields are set once at construction,
 * and their meaning changes with the case: selector, for example, can be a bypass flag, an OFFSET,
 * a channel number or a season. Every case runs inside one try block, and its catch passes any
 * Throwable to rethrow, so checked exceptions leave b without being wrapped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several database queries or statement bindings, chosen by {@link #kind}.
 */
public final class MediaQuery implements wf2 {
    /**
     * Values 0 to 17 each have their own branch in b. Any other value goes to the default branch
     * and runs queryRecentVodMovies, including 18 and above and negative bytes such as -1.
     */
    public final byte kind;
    /**
     * Fills the profile placeholders (f.profileId, h.profileId, lc.profileId, t.profileId and
     * others) in the live-channel and most VOD queries. In the three series_episodes queries it
     * fills the playlistId placeholder instead, so read it together with kind.
     */
    public final long profileId;
    /**
     * Usually fills the playlistId placeholder. In the series_episodes queries it fills seriesId,
     * and in the bind-only cases it goes to whatever position the caller's statement expects.
     */
    public final long playlistId;
    /**
     * Used in several ways. In the "? = 1" clauses it is a switch: selector 1 makes "1 = 1" true,
     * so locked and adult categories stay in the result, while 0 makes each NOT EXISTS test apply.
     * It is the OFFSET in case 4, the channel number in cases 5 and 6, and the season in the
     * series_episodes queries.
     */
    public final int selector;

    /**
     * Stores the arguments as given. Java picks this overload when the second argument is an int
     * and the third a long, so a call such as (id, 5, otherId, kind) lands here and 5 becomes
     * selector.
     */
    public MediaQuery(long profileId, int selector, long playlistId, byte kind) {
        this.kind = kind;
        this.profileId = profileId;
        this.selector = selector;
        this.playlistId = playlistId;
    }

    /**
     * Same assignments as the other constructor, with the last two numeric parameters in the other
     * order. A call with a long second argument and an int third argument binds here.
     */
    public MediaQuery(long profileId, long playlistId, int selector, byte kind) {
        this.kind = kind;
        this.profileId = profileId;
        this.playlistId = playlistId;
        this.selector = selector;
    }

    @Override
    public final Object b(Object connection) {
        // One try covers all branches. A failure in any case first runs that case's finally, which
        // closes its own statement, and then reaches the catch below.
        try {
            switch (kind) {
                // Lists up to 15 of the profile's favorite live channels in the playlist, in
                // favorite sortOrder. Channels that are deleted, hidden or individually locked are
                // always left out; locked categories and adult live categories are left out unless
                // selector is 1.
                case 0: {
                    bp6 favLiveDb = (bp6) connection;
                    // isFavorite is the constant 1 because the INNER JOIN with favorites keeps
                    // only favorited rows, so every item built from this query has isFavorite
                    // true.
                    final String favLiveSql = "SELECT l.*, 1 AS isFavorite FROM live_channels l INNER JOIN favorites f ON f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId WHERE l.playlistId = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1)) ORDER BY f.sortOrder LIMIT ?";
                    dp6 favLiveSt = favLiveDb.i0(favLiveSql);
                    try {
                        // Placeholders follow the SQL from left to right: 1 favorites profile, 2
                        // playlist, 3 hidden-channel profile, 4 locked-channel profile, 5 lock
                        // bypass flag, 6 locked-category profile, 7 adult bypass flag, 8 row
                        // limit. Any change to the order of the SQL clauses needs the same change
                        // here.
                        favLiveSt.j(1, this.profileId);
                        favLiveSt.j(2, this.playlistId);
                        favLiveSt.j(3, this.profileId);
                        favLiveSt.j(4, this.profileId);
                        // selector goes to both bypass positions, 5 and 7. With selector 0, a
                        // channel in a locked category or an adult category is dropped; with
                        // selector 1, neither test removes anything.
                        favLiveSt.j(5, this.selector);
                        favLiveSt.j(6, this.profileId);
                        favLiveSt.j(7, this.selector);
                        // The row limit is fixed at 15 and does not come from any field. A profile
                        // with 20 qualifying favorites gets the first 15 by f.sortOrder.
                        favLiveSt.j(8, 15L);
                        // These indices are computed once, before the loop, and reused for every
                        // row. This keeps the reads below independent of where each column lands
                        // in the l.* expansion.
                        int lcPlaylistId = sb6.f(favLiveSt, "playlistId");
                        int lcStreamId = sb6.f(favLiveSt, "streamId");
                        int lcNumber = sb6.f(favLiveSt, "number");
                        int lcName = sb6.f(favLiveSt, "name");
                        int lcLogoUrl = sb6.f(favLiveSt, "logoUrl");
                        int lcEpgChannelId = sb6.f(favLiveSt, "epgChannelId");
                        int lcCategoryId = sb6.f(favLiveSt, "categoryId");
                        int lcHasCatchUp = sb6.f(favLiveSt, "hasCatchUp");
                        int lcCatchUpDays = sb6.f(favLiveSt, "catchUpDays");
                        int lcAddedAt = sb6.f(favLiveSt, "addedAt");
                        int lcSortOrder = sb6.f(favLiveSt, "sortOrder");
                        int lcHash = sb6.f(favLiveSt, "hash");
                        int lcStreamUrl = sb6.f(favLiveSt, "streamUrl");
                        int lcDeletedAt = sb6.f(favLiveSt, "deletedAt");
                        // isFavorite is the extra column from the SELECT list, not a live_channels
                        // column. It resolves only because the SQL aliases the constant to that
                        // name.
                        int lcIsFavorite = sb6.f(favLiveSt, "isFavorite");
                        // Stays empty when no favorite passes the filters. The caller gets an
                        // empty list, never null, from this case.
                        List<ChannelWithFavorite> _result = new ArrayList<>();
                        // Each pass turns the current row into one ChannelWithFavorite, so the
                        // list keeps the ORDER BY f.sortOrder order from the SQL.
                        while (favLiveSt.f0()) {
                            final ChannelWithFavorite _item;
                            final boolean _tmpIsFavorite;
                            // Any non-zero stored value counts as true: 1 gives true, 0 gives
                            // false.
                            _tmpIsFavorite = (int) favLiveSt.getLong(lcIsFavorite) != 0;
                            final long _tmpPlaylistId;
                            // playlistId, streamId, name, hasCatchUp, catchUpDays, sortOrder and
                            // hash are read without an isNull check. The nullable columns that
                            // follow are checked first.
                            _tmpPlaylistId = favLiveSt.getLong(lcPlaylistId);
                            final long _tmpStreamId;
                            _tmpStreamId = favLiveSt.getLong(lcStreamId);
                            final Integer _tmpNumber;
                            // A NULL number becomes null rather than 0, so "no channel number"
                            // stays different from channel number 0.
                            if (favLiveSt.isNull(lcNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = (int) favLiveSt.getLong(lcNumber);
                            }
                            final String _tmpName;
                            // name is read directly, with no NULL branch, unlike logoUrl and the
                            // other optional text columns below.
                            _tmpName = favLiveSt.P(lcName);
                            final String _tmpLogoUrl;
                            if (favLiveSt.isNull(lcLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = favLiveSt.P(lcLogoUrl);
                            }
                            final String _tmpEpgChannelId;
                            if (favLiveSt.isNull(lcEpgChannelId)) {
                                _tmpEpgChannelId = null;
                            } else {
                                _tmpEpgChannelId = favLiveSt.P(lcEpgChannelId);
                            }
                            final String _tmpCategoryId;
                            if (favLiveSt.isNull(lcCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = favLiveSt.P(lcCategoryId);
                            }
                            final boolean _tmpHasCatchUp;
                            // hasCatchUp uses the same non-zero test as isFavorite.
                            _tmpHasCatchUp = (int) favLiveSt.getLong(lcHasCatchUp) != 0;
                            final int _tmpCatchUpDays;
                            // catchUpDays is narrowed to int with a cast and, unlike number, has
                            // no NULL branch.
                            _tmpCatchUpDays = (int) favLiveSt.getLong(lcCatchUpDays);
                            final Long _tmpAddedAt;
                            // addedAt and deletedAt are boxed Longs so a NULL timestamp can reach
                            // the entity as null. Because of the deletedAt IS NULL filter,
                            // deletedAt here comes back null for every returned row.
                            if (favLiveSt.isNull(lcAddedAt)) {
                                _tmpAddedAt = null;
                            } else {
                                _tmpAddedAt = favLiveSt.getLong(lcAddedAt);
                            }
                            final int _tmpSortOrder;
                            _tmpSortOrder = (int) favLiveSt.getLong(lcSortOrder);
                            final long _tmpHash;
                            _tmpHash = favLiveSt.getLong(lcHash);
                            final String _tmpStreamUrl;
                            if (favLiveSt.isNull(lcStreamUrl)) {
                                _tmpStreamUrl = null;
                            } else {
                                _tmpStreamUrl = favLiveSt.P(lcStreamUrl);
                            }
                            final Long _tmpDeletedAt;
                            if (favLiveSt.isNull(lcDeletedAt)) {
                                _tmpDeletedAt = null;
                            } else {
                                _tmpDeletedAt = favLiveSt.getLong(lcDeletedAt);
                            }
                            // The ChannelEntity arguments follow the same order as the reads
                            // above. The wrapper then pairs the entity with the favorite flag read
                            // first in the loop.
                            _item = new ChannelWithFavorite(new ChannelEntity(_tmpPlaylistId, _tmpStreamId, _tmpNumber, _tmpName, _tmpLogoUrl, _tmpEpgChannelId, _tmpCategoryId, _tmpHasCatchUp, _tmpCatchUpDays, _tmpAddedAt, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpDeletedAt), _tmpIsFavorite);
                            _result.add(_item);
                        }
                        // This list is returned only after the loop has read every row. The
                        // finally block then closes the statement before control leaves b.
                        return _result;
                    } finally {
                        // Runs on success and on exceptions alike, so the statement created in
                        // this case is closed before rethrow sees any error.
                        favLiveSt.close();
                    }
                }
                // Fills seven placeholders of a statement the caller supplies: positions 1, 2, 3
                // and 5 get profileId, 4 and 6 get selector, and 7 gets playlistId. The statement
                // is neither read nor closed here, so the caller keeps ownership of it.
                case 1: {
                    // Binds arguments to an already prepared statement.
                    dp6 bindSt = (dp6) connection;
                    bindSt.j(1, this.profileId);
                    bindSt.j(2, this.profileId);
                    bindSt.j(3, this.profileId);
                    bindSt.j(4, this.selector);
                    bindSt.j(5, this.profileId);
                    bindSt.j(6, this.selector);
                    bindSt.j(7, this.playlistId);
                    // The bind-only cases produce no data of their own and return m88.a as their
                    // result.
                    return m88.a;
                }
                // Counts channels in live_channels with hasCatchUp = 1 that are not deleted and
                // are not hidden or individually locked, with locked and adult live categories
                // excluded unless the bypass flag is 1.
                case 2: {
                    bp6 catchupDb = (bp6) connection;
                    final String catchupSql = "SELECT COUNT(*) FROM live_channels l WHERE l.playlistId = ? AND l.hasCatchUp = 1 AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1))";
                    dp6 catchupSt = catchupDb.i0(catchupSql);
                    try {
                        catchupSt.j(1, this.profileId);
                        catchupSt.j(2, this.playlistId);
                        catchupSt.j(3, this.playlistId);
                        // selector fills both bypass flags, positions 4 and 6, as in the other
                        // filtered queries.
                        catchupSt.j(4, this.selector);
                        catchupSt.j(5, this.playlistId);
                        catchupSt.j(6, this.selector);
                        // Starts at 0, so the method returns 0 if no row comes back.
                        int _result = 0;
                        if (catchupSt.f0()) {
                            // COUNT(*) is the only column, hence index 0. The (int) cast keeps the
                            // low 32 bits of the count.
                            _result = (int) catchupSt.getLong(0);
                        }
                        return _result;
                    } finally {
                        // Closed here on both paths; the boxed Integer count is already computed
                        // when the return runs.
                        catchupSt.close();
                    }
                }
                // Seven values in the order profileId, playlistId, profileId, profileId, selector,
                // profileId, selector. This matches the first seven placeholders of case 0's
                // query, and cases 7 and 8 repeat it exactly.
                case 3: {
                    // Binds arguments to an already prepared statement.
                    dp6 bindSt = (dp6) connection;
                    bindSt.j(1, this.profileId);
                    bindSt.j(2, this.playlistId);
                    bindSt.j(3, this.profileId);
                    bindSt.j(4, this.profileId);
                    bindSt.j(5, this.selector);
                    bindSt.j(6, this.profileId);
                    bindSt.j(7, this.selector);
                    return m88.a;
                }
                // Returns the one favorite live channel at zero-based position selector in
                // favorite sortOrder, or null when fewer favorites exist. For example, selector 0
                // gives the first favorite, selector 3 the fourth, and selector 10 with 4
                // favorites gives null.
                case 4: {
                    bp6 favOffsetDb = (bp6) connection;
                    // This query drops deleted and hidden channels but has no locked-channel,
                    // locked-category or adult clause, so selector only serves as the OFFSET.
                    final String favOffsetSql = "SELECT l.*, 1 AS isFavorite FROM live_channels l INNER JOIN favorites f ON f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId WHERE l.playlistId = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) ORDER BY f.sortOrder LIMIT 1 OFFSET ?";
                    dp6 favOffsetSt = favOffsetDb.i0(favOffsetSql);
                    try {
                        favOffsetSt.j(1, this.profileId);
                        favOffsetSt.j(2, this.playlistId);
                        favOffsetSt.j(3, this.profileId);
                        // The fourth placeholder is the OFFSET, so the same selector value shifts
                        // which favorite is returned.
                        favOffsetSt.j(4, this.selector);
                        int lcPlaylistId = sb6.f(favOffsetSt, "playlistId");
                        int lcStreamId = sb6.f(favOffsetSt, "streamId");
                        int lcNumber = sb6.f(favOffsetSt, "number");
                        int lcName = sb6.f(favOffsetSt, "name");
                        int lcLogoUrl = sb6.f(favOffsetSt, "logoUrl");
                        int lcEpgChannelId = sb6.f(favOffsetSt, "epgChannelId");
                        int lcCategoryId = sb6.f(favOffsetSt, "categoryId");
                        int lcHasCatchUp = sb6.f(favOffsetSt, "hasCatchUp");
                        int lcCatchUpDays = sb6.f(favOffsetSt, "catchUpDays");
                        int lcAddedAt = sb6.f(favOffsetSt, "addedAt");
                        int lcSortOrder = sb6.f(favOffsetSt, "sortOrder");
                        int lcHash = sb6.f(favOffsetSt, "hash");
                        int lcStreamUrl = sb6.f(favOffsetSt, "streamUrl");
                        int lcDeletedAt = sb6.f(favOffsetSt, "deletedAt");
                        int lcIsFavorite = sb6.f(favOffsetSt, "isFavorite");
                        // LIMIT 1 means at most one row. If there is none, the method returns null
                        // instead of throwing, so callers must handle null.
                        if (favOffsetSt.f0()) {
                            boolean _tmpIsFavorite;
                            // The SQL selects the constant 1 for isFavorite, so this flag is true
                            // whenever a row exists.
                            _tmpIsFavorite = (int) favOffsetSt.getLong(lcIsFavorite) != 0;
                            long _tmpPlaylistId;
                            _tmpPlaylistId = favOffsetSt.getLong(lcPlaylistId);
                            long _tmpStreamId;
                            _tmpStreamId = favOffsetSt.getLong(lcStreamId);
                            Integer _tmpNumber;
                            if (favOffsetSt.isNull(lcNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = (int) favOffsetSt.getLong(lcNumber);
                            }
                            String _tmpName;
                            _tmpName = favOffsetSt.P(lcName);
                            String _tmpLogoUrl;
                            if (favOffsetSt.isNull(lcLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = favOffsetSt.P(lcLogoUrl);
                            }
                            String _tmpEpgChannelId;
                            if (favOffsetSt.isNull(lcEpgChannelId)) {
                                _tmpEpgChannelId = null;
                            } else {
                                _tmpEpgChannelId = favOffsetSt.P(lcEpgChannelId);
                            }
                            String _tmpCategoryId;
                            if (favOffsetSt.isNull(lcCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = favOffsetSt.P(lcCategoryId);
                            }
                            boolean _tmpHasCatchUp;
                            _tmpHasCatchUp = (int) favOffsetSt.getLong(lcHasCatchUp) != 0;
                            int _tmpCatchUpDays;
                            _tmpCatchUpDays = (int) favOffsetSt.getLong(lcCatchUpDays);
                            Long _tmpAddedAt;
                            if (favOffsetSt.isNull(lcAddedAt)) {
                                _tmpAddedAt = null;
                            } else {
                                _tmpAddedAt = favOffsetSt.getLong(lcAddedAt);
                            }
                            int _tmpSortOrder;
                            _tmpSortOrder = (int) favOffsetSt.getLong(lcSortOrder);
                            long _tmpHash;
                            _tmpHash = favOffsetSt.getLong(lcHash);
                            String _tmpStreamUrl;
                            if (favOffsetSt.isNull(lcStreamUrl)) {
                                _tmpStreamUrl = null;
                            } else {
                                _tmpStreamUrl = favOffsetSt.P(lcStreamUrl);
                            }
                            Long _tmpDeletedAt;
                            if (favOffsetSt.isNull(lcDeletedAt)) {
                                _tmpDeletedAt = null;
                            } else {
                                _tmpDeletedAt = favOffsetSt.getLong(lcDeletedAt);
                            }
                            // Built from the same column reads as case 0, but returned directly
                            // instead of added to a list.
                            return new ChannelWithFavorite(new ChannelEntity(_tmpPlaylistId, _tmpStreamId, _tmpNumber, _tmpName, _tmpLogoUrl, _tmpEpgChannelId, _tmpCategoryId, _tmpHasCatchUp, _tmpCatchUpDays, _tmpAddedAt, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpDeletedAt), _tmpIsFavorite);
                        } else {
                            return null;
                        }
                    } finally {
                        // Runs on both the found and the null path, and before any exception
                        // reaches rethrow.
                        favOffsetSt.close();
                    }
                }
                // Finds the channel whose number equals selector among all non-deleted, non-hidden
                // channels of the playlist, favorite or not. For example, selector 7 returns the
                // channel numbered 7 with the lowest l.sortOrder if several share that number, or
                // null if none does.
                case 5: {
                    bp6 liveDb = (bp6) connection;
                    // isFavorite comes from an EXISTS subquery here, so it is 1 for a favorited
                    // channel and 0 otherwise, and the flag read below can be either value.
                    final String liveSql = "SELECT l.*, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.number = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) ORDER BY l.sortOrder LIMIT 1";
                    dp6 liveSt = liveDb.i0(liveSql);
                    try {
                        // Placeholders: 1 the profile inside EXISTS, 2 playlist, 3 channel number,
                        // 4 hidden-channel profile. The profile comes first because the EXISTS
                        // subquery sits in the SELECT list, ahead of the WHERE clause.
                        liveSt.j(1, this.profileId);
                        liveSt.j(2, this.playlistId);
                        liveSt.j(3, this.selector);
                        liveSt.j(4, this.profileId);
                        int lcPlaylistId = sb6.f(liveSt, "playlistId");
                        int lcStreamId = sb6.f(liveSt, "streamId");
                        int lcNumber = sb6.f(liveSt, "number");
                        int lcName = sb6.f(liveSt, "name");
                        int lcLogoUrl = sb6.f(liveSt, "logoUrl");
                        int lcEpgChannelId = sb6.f(liveSt, "epgChannelId");
                        int lcCategoryId = sb6.f(liveSt, "categoryId");
                        int lcHasCatchUp = sb6.f(liveSt, "hasCatchUp");
                        int lcCatchUpDays = sb6.f(liveSt, "catchUpDays");
                        int lcAddedAt = sb6.f(liveSt, "addedAt");
                        int lcSortOrder = sb6.f(liveSt, "sortOrder");
                        int lcHash = sb6.f(liveSt, "hash");
                        int lcStreamUrl = sb6.f(liveSt, "streamUrl");
                        int lcDeletedAt = sb6.f(liveSt, "deletedAt");
                        int lcIsFavorite = sb6.f(liveSt, "isFavorite");
                        // A single row at most, because of LIMIT 1. A channel number nobody uses
                        // gives null.
                        if (liveSt.f0()) {
                            boolean _tmpIsFavorite;
                            // Unlike cases 0, 4 and 6, this value depends on the data: a channel
                            // that is not favorited maps to false.
                            _tmpIsFavorite = (int) liveSt.getLong(lcIsFavorite) != 0;
                            long _tmpPlaylistId;
                            _tmpPlaylistId = liveSt.getLong(lcPlaylistId);
                            long _tmpStreamId;
                            _tmpStreamId = liveSt.getLong(lcStreamId);
                            Integer _tmpNumber;
                            if (liveSt.isNull(lcNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = (int) liveSt.getLong(lcNumber);
                            }
                            String _tmpName;
                            _tmpName = liveSt.P(lcName);
                            String _tmpLogoUrl;
                            if (liveSt.isNull(lcLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = liveSt.P(lcLogoUrl);
                            }
                            String _tmpEpgChannelId;
                            if (liveSt.isNull(lcEpgChannelId)) {
                                _tmpEpgChannelId = null;
                            } else {
                                _tmpEpgChannelId = liveSt.P(lcEpgChannelId);
                            }
                            String _tmpCategoryId;
                            if (liveSt.isNull(lcCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = liveSt.P(lcCategoryId);
                            }
                            boolean _tmpHasCatchUp;
                            _tmpHasCatchUp = (int) liveSt.getLong(lcHasCatchUp) != 0;
                            int _tmpCatchUpDays;
                            _tmpCatchUpDays = (int) liveSt.getLong(lcCatchUpDays);
                            Long _tmpAddedAt;
                            if (liveSt.isNull(lcAddedAt)) {
                                _tmpAddedAt = null;
                            } else {
                                _tmpAddedAt = liveSt.getLong(lcAddedAt);
                            }
                            int _tmpSortOrder;
                            _tmpSortOrder = (int) liveSt.getLong(lcSortOrder);
                            long _tmpHash;
                            _tmpHash = liveSt.getLong(lcHash);
                            String _tmpStreamUrl;
                            if (liveSt.isNull(lcStreamUrl)) {
                                _tmpStreamUrl = null;
                            } else {
                                _tmpStreamUrl = liveSt.P(lcStreamUrl);
                            }
                            Long _tmpDeletedAt;
                            if (liveSt.isNull(lcDeletedAt)) {
                                _tmpDeletedAt = null;
                            } else {
                                _tmpDeletedAt = liveSt.getLong(lcDeletedAt);
                            }
                            // Same entity layout as the other channel cases; only the favorite
                            // flag's source differs.
                            return new ChannelWithFavorite(new ChannelEntity(_tmpPlaylistId, _tmpStreamId, _tmpNumber, _tmpName, _tmpLogoUrl, _tmpEpgChannelId, _tmpCategoryId, _tmpHasCatchUp, _tmpCatchUpDays, _tmpAddedAt, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpDeletedAt), _tmpIsFavorite);
                        } else {
                            // Reached when no visible channel has number selector in this
                            // playlist.
                            return null;
                        }
                    } finally {
                        liveSt.close();
                    }
                }
                // Like case 5, but only the profile's favorites are considered, because of the
                // INNER JOIN. Ties on number are broken by favorite sortOrder instead of channel
                // sortOrder. It returns null when no favorite has that number, even if a
                // non-favorite channel does.
                case 6: {
                    bp6 liveNumDb = (bp6) connection;
                    final String liveNumSql = "SELECT l.*, 1 AS isFavorite FROM live_channels l INNER JOIN favorites f ON f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId WHERE l.playlistId = ? AND l.number = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) ORDER BY f.sortOrder LIMIT 1";
                    dp6 liveNumSt = liveNumDb.i0(liveNumSql);
                    try {
                        // Position 1 is the join's profile, 2 the playlist, 3 the channel number
                        // from selector, and 4 the hidden-channel profile.
                        liveNumSt.j(1, this.profileId);
                        liveNumSt.j(2, this.playlistId);
                        liveNumSt.j(3, this.selector);
                        liveNumSt.j(4, this.profileId);
                        int lcPlaylistId = sb6.f(liveNumSt, "playlistId");
                        int lcStreamId = sb6.f(liveNumSt, "streamId");
                        int lcNumber = sb6.f(liveNumSt, "number");
                        int lcName = sb6.f(liveNumSt, "name");
                        int lcLogoUrl = sb6.f(liveNumSt, "logoUrl");
                        int lcEpgChannelId = sb6.f(liveNumSt, "epgChannelId");
                        int lcCategoryId = sb6.f(liveNumSt, "categoryId");
                        int lcHasCatchUp = sb6.f(liveNumSt, "hasCatchUp");
                        int lcCatchUpDays = sb6.f(liveNumSt, "catchUpDays");
                        int lcAddedAt = sb6.f(liveNumSt, "addedAt");
                        int lcSortOrder = sb6.f(liveNumSt, "sortOrder");
                        int lcHash = sb6.f(liveNumSt, "hash");
                        int lcStreamUrl = sb6.f(liveNumSt, "streamUrl");
                        int lcDeletedAt = sb6.f(liveNumSt, "deletedAt");
                        int lcIsFavorite = sb6.f(liveNumSt, "isFavorite");
                        // At most one row; when the number matches only non-favorite or hidden
                        // channels, the method returns null.
                        if (liveNumSt.f0()) {
                            boolean _tmpIsFavorite;
                            // isFavorite is the constant 1 from the SQL, so a returned item is
                            // always marked favorite.
                            _tmpIsFavorite = (int) liveNumSt.getLong(lcIsFavorite) != 0;
                            long _tmpPlaylistId;
                            _tmpPlaylistId = liveNumSt.getLong(lcPlaylistId);
                            long _tmpStreamId;
                            _tmpStreamId = liveNumSt.getLong(lcStreamId);
                            Integer _tmpNumber;
                            if (liveNumSt.isNull(lcNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = (int) liveNumSt.getLong(lcNumber);
                            }
                            String _tmpName;
                            _tmpName = liveNumSt.P(lcName);
                            String _tmpLogoUrl;
                            if (liveNumSt.isNull(lcLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = liveNumSt.P(lcLogoUrl);
                            }
                            String _tmpEpgChannelId;
                            if (liveNumSt.isNull(lcEpgChannelId)) {
                                _tmpEpgChannelId = null;
                            } else {
                                _tmpEpgChannelId = liveNumSt.P(lcEpgChannelId);
                            }
                            String _tmpCategoryId;
                            if (liveNumSt.isNull(lcCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = liveNumSt.P(lcCategoryId);
                            }
                            boolean _tmpHasCatchUp;
                            _tmpHasCatchUp = (int) liveNumSt.getLong(lcHasCatchUp) != 0;
                            int _tmpCatchUpDays;
                            _tmpCatchUpDays = (int) liveNumSt.getLong(lcCatchUpDays);
                            Long _tmpAddedAt;
                            if (liveNumSt.isNull(lcAddedAt)) {
                                _tmpAddedAt = null;
                            } else {
                                _tmpAddedAt = liveNumSt.getLong(lcAddedAt);
                            }
                            int _tmpSortOrder;
                            _tmpSortOrder = (int) liveNumSt.getLong(lcSortOrder);
                            long _tmpHash;
                            _tmpHash = liveNumSt.getLong(lcHash);
                            String _tmpStreamUrl;
                            if (liveNumSt.isNull(lcStreamUrl)) {
                                _tmpStreamUrl = null;
                            } else {
                                _tmpStreamUrl = liveNumSt.P(lcStreamUrl);
                            }
                            Long _tmpDeletedAt;
                            if (liveNumSt.isNull(lcDeletedAt)) {
                                _tmpDeletedAt = null;
                            } else {
                                _tmpDeletedAt = liveNumSt.getLong(lcDeletedAt);
                            }
                            // The channel entity is wrapped the same way as in cases 0, 4 and 5.
                            return new ChannelWithFavorite(new ChannelEntity(_tmpPlaylistId, _tmpStreamId, _tmpNumber, _tmpName, _tmpLogoUrl, _tmpEpgChannelId, _tmpCategoryId, _tmpHasCatchUp, _tmpCatchUpDays, _tmpAddedAt, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpDeletedAt), _tmpIsFavorite);
                        } else {
                            return null;
                        }
                    } finally {
                        // Closes this case's own statement on every path out of the try.
                        liveNumSt.close();
                    }
                }
                // Same seven values in the same order as cases 3 and 8. Each of these returns
                // m88.a and leaves the caller's statement open.
                case 7: {
                    // Binds arguments to an already prepared statement.
                    dp6 bindSt = (dp6) connection;
                    bindSt.j(1, this.profileId);
                    bindSt.j(2, this.playlistId);
                    bindSt.j(3, this.profileId);
                    bindSt.j(4, this.profileId);
                    bindSt.j(5, this.selector);
                    bindSt.j(6, this.profileId);
                    bindSt.j(7, this.selector);
                    return m88.a;
                }
                // Third copy of the seven-value layout. A caller choosing 3, 7 or 8 gets identical
                // bindings.
                case 8: {
                    // Binds arguments to an already prepared statement.
                    dp6 bindSt = (dp6) connection;
                    bindSt.j(1, this.profileId);
                    bindSt.j(2, this.playlistId);
                    bindSt.j(3, this.profileId);
                    bindSt.j(4, this.profileId);
                    bindSt.j(5, this.selector);
                    bindSt.j(6, this.profileId);
                    bindSt.j(7, this.selector);
                    return m88.a;
                }
                // Eight-value binding on a caller-supplied statement, described at bindArgs.
                case 9:
                    return bindArgs(connection);
                // Cases 10 to 17 and the default each run, map and close their own statement in a
                // separate method, and return that method's result unchanged.
                case 10:
                    return querySeriesEpisodeIds(connection);
                // Returns a boxed Integer count, not a list.
                case 11:
                    return countEpisodes(connection);
                case 12:
                    return queryEpisodes(connection);
                case 13:
                    return queryFavoriteSeries(connection);
                case 14:
                    return queryFavoriteMovies(connection);
                case 15:
                    return queryWatchedMovies(connection);
                case 16:
                    return queryLatestMovies(connection);
                case 17:
                    return queryRecentSeries(connection);
                // Reached for every kind outside 0 to 17.
                default:
                    return queryRecentVodMovies(connection);
            }
        } catch (Throwable e) {
            // rethrow always throws, so no value is ever returned from this line. Writing it as
            // "throw" lets the compiler treat the catch as ending b.
            throw rethrow(e);
        }
    }

    /**
     * Throws raw unchanged, without wrapping. T is erased at run time, so the cast has no effect,
     * and at the call site the compiler infers an unchecked type for T, so b needs no throws
     * clause for checked exceptions. The RuntimeException return type exists only so callers can
     * write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable raw) throws T {
        throw (T) raw;
    }

    /**
     * Fills eight placeholders of a statement the caller supplies: profileId at 1, 2, 4, 5 and 7,
     * playlistId at 3, and selector at 6 and 8. The statement is neither read nor closed here.
     */
    private Object bindArgs(Object connection) {
        dp6 _stmt = (dp6) connection;
        _stmt.j(1, this.profileId);
        _stmt.j(2, this.profileId);
        _stmt.j(3, this.playlistId);
        _stmt.j(4, this.profileId);
        _stmt.j(5, this.profileId);
        _stmt.j(6, this.selector);
        _stmt.j(7, this.profileId);
        _stmt.j(8, this.selector);
        return m88.a;
    }

    /**
     * Returns the episodeId of every series_episodes row that matches playlistId, seriesId and
     * season. profileId fills the playlistId placeholder, playlistId fills seriesId and selector
     * fills season. With no ORDER BY, the list order is whatever the database yields; no match
     * gives an empty list.
     */
    private Object querySeriesEpisodeIds(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT episodeId FROM series_episodes WHERE playlistId = ? AND seriesId = ? AND season = ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            // _argIndex only names each position. The values must follow the SQL's placeholder
            // order: playlistId, seriesId, season.
            int _argIndex = 1;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            _stmt.j(_argIndex, this.selector);
            List<Long> _result = new ArrayList<Long>();
            while (_stmt.f0()) {
                final long _item;
                // episodeId is the only selected column, hence index 0. Each id is boxed into the
                // List<Long>.
                _item = _stmt.getLong(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed even if reading a row throws, so the statement does not outlive the call.
            _stmt.close();
        }
    }

    /**
     * Counts the rows that querySeriesEpisodeIds would list, using the same three placeholder
     * values. For example, a season with 12 episodes returns 12, and an unknown season returns 0.
     */
    private Object countEpisodes(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT COUNT(*) FROM series_episodes WHERE playlistId = ? AND seriesId = ? AND season = ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            _stmt.j(_argIndex, this.selector);
            final int _result;
            // Reads at most one row. If none comes back, the count is 0.
            if (_stmt.f0()) {
                _result = (int) _stmt.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Loads full series_episodes rows for the same playlist, series and season filter, ordered by
     * sortOrder, and maps each row to an EpisodeEntity.
     */
    private Object queryEpisodes(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT * FROM series_episodes WHERE playlistId = ? AND seriesId = ? AND season = ? ORDER BY sortOrder";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            _stmt.j(_argIndex, this.selector);
            // Indices are taken once, keyed by column name, so the mapping does not depend on the
            // table's column order in SELECT *.
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfSeriesId = sb6.f(_stmt, "seriesId");
            final int _cursorIndexOfEpisodeId = sb6.f(_stmt, "episodeId");
            final int _cursorIndexOfSeason = sb6.f(_stmt, "season");
            final int _cursorIndexOfEpisodeNum = sb6.f(_stmt, "episodeNum");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfDurationSec = sb6.f(_stmt, "durationSec");
            final int _cursorIndexOfThumbnailUrl = sb6.f(_stmt, "thumbnailUrl");
            final int _cursorIndexOfContainerExtension = sb6.f(_stmt, "containerExtension");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>();
            // One EpisodeEntity per row, in sortOrder. An empty season yields an empty list.
            while (_stmt.f0()) {
                final EpisodeEntity _item;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpSeriesId;
                _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesId);
                final long _tmpEpisodeId;
                _tmpEpisodeId = _stmt.getLong(_cursorIndexOfEpisodeId);
                final int _tmpSeason;
                // season is narrowed to int and has no NULL branch, unlike episodeNum just below.
                _tmpSeason = (int) _stmt.getLong(_cursorIndexOfSeason);
                final Integer _tmpEpisodeNum;
                // episodeNum, plot, durationSec and thumbnailUrl may be NULL and become null.
                // title and containerExtension are read with no NULL branch.
                if (_stmt.isNull(_cursorIndexOfEpisodeNum)) {
                    _tmpEpisodeNum = null;
                } else {
                    _tmpEpisodeNum = (int) _stmt.getLong(_cursorIndexOfEpisodeNum);
                }
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final Long _tmpDurationSec;
                if (_stmt.isNull(_cursorIndexOfDurationSec)) {
                    _tmpDurationSec = null;
                } else {
                    // durationSec stays a Long, so a stored length is passed on without narrowing.
                    _tmpDurationSec = _stmt.getLong(_cursorIndexOfDurationSec);
                }
                final String _tmpThumbnailUrl;
                if (_stmt.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _stmt.P(_cursorIndexOfThumbnailUrl);
                }
                final String _tmpContainerExtension;
                _tmpContainerExtension = _stmt.P(_cursorIndexOfContainerExtension);
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                // The argument order matches the column reads above, from playlistId through hash.
                _item = new EpisodeEntity(_tmpPlaylistId, _tmpSeriesId, _tmpEpisodeId, _tmpSeason, _tmpEpisodeNum, _tmpTitle, _tmpPlot, _tmpDurationSec, _tmpThumbnailUrl, _tmpContainerExtension, _tmpSortOrder, _tmpHash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists every non-deleted series the profile marked as favorite: vod_favorites rows with kind
     * 'series' whose itemId equals seriesId. Results follow favorite sortOrder with no row limit.
     * Locked series categories and adult series categories are left out unless selector is 1.
     */
    private Object queryFavoriteSeries(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT v.*, f.addedAt AS favAddedAt FROM vod_series v INNER JOIN vod_favorites f ON f.playlistId = v.playlistId AND f.profileId = ? AND f.kind = 'series' AND f.itemId = v.seriesId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'series' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'series' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY f.sortOrder";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            // Placeholders: 1 favorite profile, 2 playlist, 3 lock bypass flag, 4 locked-category
            // profile, 5 adult bypass flag. There is no LIMIT placeholder, so every matching
            // favorite is returned.
            int _argIndex = 1;
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 4;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 5;
            // selector again fills both bypass flags, so one value turns both category filters on
            // or off together.
            _stmt.j(_argIndex, this.selector);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfSeriesId = sb6.f(_stmt, "seriesId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // favAddedAt is f.addedAt under an alias, so the favorite's own timestamp reaches the
            // Java side apart from the series columns.
            final int _cursorIndexOfFavAddedAt = sb6.f(_stmt, "favAddedAt");
            final List<FavoriteSeries> _result = new ArrayList<FavoriteSeries>();
            while (_stmt.f0()) {
                final FavoriteSeries _item;
                final long _tmpFavAddedAt;
                // favAddedAt is read first and has no NULL branch.
                _tmpFavAddedAt = _stmt.getLong(_cursorIndexOfFavAddedAt);
                final SeriesEntity _tmpSeries;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpSeriesId;
                _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                // rating is read as a nullable Double and year as a nullable Integer. A NULL in
                // either becomes null rather than 0.
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                // detailsFetchedAt may be NULL and becomes null.
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                // The SeriesEntity is built from the v.* columns, then paired with favAddedAt in
                // the FavoriteSeries wrapper.
                _tmpSeries = new SeriesEntity(_tmpPlaylistId, _tmpSeriesId, _tmpTitle, _tmpPosterUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpRating, _tmpYear, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpDetailsFetchedAt, _tmpDeletedAt);
                _item = new FavoriteSeries(_tmpSeries, _tmpFavAddedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same shape as queryFavoriteSeries, but over vod_movies: favorites with kind 'movie' are
     * matched on itemId = streamId, and the category type is 'vod'. Each row becomes a
     * MovieWrapper that pairs the movie with the time it was favorited.
     */
    private Object queryFavoriteMovies(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT v.*, f.addedAt AS favAddedAt FROM vod_movies v INNER JOIN vod_favorites f ON f.playlistId = v.playlistId AND f.profileId = ? AND f.kind = 'movie' AND f.itemId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY f.sortOrder";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            // Same five-position layout as queryFavoriteSeries: profile, playlist, flag, profile,
            // flag.
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 4;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 5;
            _stmt.j(_argIndex, this.selector);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfStreamId = sb6.f(_stmt, "streamId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfContainerExtension = sb6.f(_stmt, "containerExtension");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfAddedAt = sb6.f(_stmt, "addedAt");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfStreamUrl = sb6.f(_stmt, "streamUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // The alias keeps the favorite's time apart from the movie's own addedAt column, which
            // both appear in the result and are read into different places.
            final int _cursorIndexOfFavAddedAt = sb6.f(_stmt, "favAddedAt");
            final List<MovieWrapper> _result = new ArrayList<MovieWrapper>();
            while (_stmt.f0()) {
                final MovieWrapper _item;
                final long _tmpFavAddedAt;
                // The favorite timestamp has no NULL branch, whereas the movie's addedAt below
                // does.
                _tmpFavAddedAt = _stmt.getLong(_cursorIndexOfFavAddedAt);
                final VodMovieEntity _tmpMovie;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpStreamId;
                _tmpStreamId = _stmt.getLong(_cursorIndexOfStreamId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpContainerExtension;
                // containerExtension and title are read with no NULL branch; posterUrl and rating
                // are checked.
                _tmpContainerExtension = _stmt.P(_cursorIndexOfContainerExtension);
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                    _tmpAddedAt = null;
                } else {
                    _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                final String _tmpStreamUrl;
                if (_stmt.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _stmt.P(_cursorIndexOfStreamUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                // The VodMovieEntity arguments follow the column reads in order, nineteen values
                // from playlistId to deletedAt.
                _tmpMovie = new VodMovieEntity(_tmpPlaylistId, _tmpStreamId, _tmpTitle, _tmpPosterUrl, _tmpContainerExtension, _tmpRating, _tmpYear, _tmpAddedAt, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpDetailsFetchedAt, _tmpDeletedAt);
                // The wrapper stores the movie with favAddedAt, so callers can sort or show by
                // favorite time.
                _item = new MovieWrapper(_tmpMovie, _tmpFavAddedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns up to 20 non-deleted movies that appear in the profile's watched_items with kind
     * 'movie', newest watchedAt first, under the same lock and adult filters as the favorite movie
     * query. Only v.* is selected, so watchedAt decides the order but is not part of the result.
     */
    private Object queryWatchedMovies(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT v.* FROM vod_movies v INNER JOIN watched_items w ON w.playlistId = v.playlistId AND w.profileId = ? AND w.kind = 'movie' AND w.streamId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY w.watchedAt DESC LIMIT ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            // Positions 3 and 5 are the bypass flags, both from selector.
            _stmt.j(_argIndex, this.selector);
            _argIndex = 4;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 5;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 6;
            // Fixed limit of 20. A profile with 35 watched movies gets the 20 most recent.
            _stmt.j(_argIndex, 20L);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfStreamId = sb6.f(_stmt, "streamId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfContainerExtension = sb6.f(_stmt, "containerExtension");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfAddedAt = sb6.f(_stmt, "addedAt");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfStreamUrl = sb6.f(_stmt, "streamUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // Plain VodMovieEntity items with no wrapper, because the query returns no extra
            // columns.
            final List<VodMovieEntity> _result = new ArrayList<VodMovieEntity>();
            while (_stmt.f0()) {
                final VodMovieEntity _item;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpStreamId;
                _tmpStreamId = _stmt.getLong(_cursorIndexOfStreamId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpContainerExtension;
                _tmpContainerExtension = _stmt.P(_cursorIndexOfContainerExtension);
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                    _tmpAddedAt = null;
                } else {
                    _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                final String _tmpStreamUrl;
                if (_stmt.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _stmt.P(_cursorIndexOfStreamUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                // The mapping is the same as in queryFavoriteMovies, minus the favorite timestamp.
                _item = new VodMovieEntity(_tmpPlaylistId, _tmpStreamId, _tmpTitle, _tmpPosterUrl, _tmpContainerExtension, _tmpRating, _tmpYear, _tmpAddedAt, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpDetailsFetchedAt, _tmpDeletedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns up to 20 non-deleted movies of one playlist, with no favorite or history table
     * joined. Newest addedAt comes first, and sortOrder ascending breaks ties; for example, two
     * movies with the same addedAt come out lower sortOrder first.
     */
    private Object queryLatestMovies(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        // Placeholder order in this SQL: 1 playlist, 2 lock bypass flag, 3 locked-category
        // profile, 4 adult bypass flag, 5 limit.
        final String _stmtSql = "SELECT * FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY v.addedAt DESC, v.sortOrder ASC LIMIT ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            // selector fills positions 2 and 4, the two bypass flags.
            _stmt.j(_argIndex, this.selector);
            _argIndex = 3;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 4;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 5;
            // Fixed limit of 20 rows.
            _stmt.j(_argIndex, 20L);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfStreamId = sb6.f(_stmt, "streamId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfContainerExtension = sb6.f(_stmt, "containerExtension");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfAddedAt = sb6.f(_stmt, "addedAt");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfStreamUrl = sb6.f(_stmt, "streamUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // Stays empty when the playlist has no visible movies.
            final List<VodMovieEntity> _result = new ArrayList<VodMovieEntity>();
            while (_stmt.f0()) {
                final VodMovieEntity _item;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpStreamId;
                _tmpStreamId = _stmt.getLong(_cursorIndexOfStreamId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpContainerExtension;
                _tmpContainerExtension = _stmt.P(_cursorIndexOfContainerExtension);
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                // addedAt, the main sort key, may be NULL here, and then the entity gets null.
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                    _tmpAddedAt = null;
                } else {
                    _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                final String _tmpStreamUrl;
                if (_stmt.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _stmt.P(_cursorIndexOfStreamUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                // Same entity construction as the other movie queries.
                _item = new VodMovieEntity(_tmpPlaylistId, _tmpStreamId, _tmpTitle, _tmpPosterUrl, _tmpContainerExtension, _tmpRating, _tmpYear, _tmpAddedAt, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpDetailsFetchedAt, _tmpDeletedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns up to 50 series from the profile's vod_recents history with kind 'series', newest
     * watchedAt first. Each comes with the last watched episode's id, title, season and number.
     * The category filters match queryFavoriteSeries.
     */
    private Object queryRecentSeries(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        // The LEFT JOIN keeps a recent series even when its episodeId has no row in
        // series_episodes. In that case episodeTitle, season and episodeNum come back NULL and map
        // to null.
        final String _stmtSql = "SELECT s.*, r.episodeId AS episodeId, e.title AS episodeTitle, e.season AS season, e.episodeNum AS episodeNum, r.watchedAt AS watchedAt FROM vod_series s INNER JOIN vod_recents r ON r.playlistId = s.playlistId AND r.profileId = ? AND r.kind = 'series' AND r.itemId = s.seriesId LEFT JOIN series_episodes e ON e.playlistId = r.playlistId AND e.episodeId = r.episodeId WHERE s.playlistId = ? AND s.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = s.playlistId AND t.type = 'series' AND t.categoryId = s.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = s.playlistId AND c.type = 'series' AND c.categoryId = s.categoryId AND c.isAdult = 1)) ORDER BY r.watchedAt DESC LIMIT ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            // Positions 3 and 5 are the bypass flags from selector, and 4 is the locked-category
            // profile.
            _stmt.j(_argIndex, this.selector);
            _argIndex = 4;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 5;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 6;
            // Fixed limit of 50 rows.
            _stmt.j(_argIndex, 50L);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfSeriesId = sb6.f(_stmt, "seriesId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // These five columns come from the aliases in the SELECT list, not from vod_series.
            final int _cursorIndexOfEpisodeId = sb6.f(_stmt, "episodeId");
            final int _cursorIndexOfEpisodeTitle = sb6.f(_stmt, "episodeTitle");
            final int _cursorIndexOfSeason = sb6.f(_stmt, "season");
            final int _cursorIndexOfEpisodeNum = sb6.f(_stmt, "episodeNum");
            final int _cursorIndexOfWatchedAt = sb6.f(_stmt, "watchedAt");
            final List<SeriesRecent> _result = new ArrayList<SeriesRecent>();
            while (_stmt.f0()) {
                final SeriesRecent _item;
                final long _tmpWatchedAt;
                // watchedAt is read first and has no NULL branch.
                _tmpWatchedAt = _stmt.getLong(_cursorIndexOfWatchedAt);
                final SeriesEntity _tmpSeries;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpSeriesId;
                _tmpSeriesId = _stmt.getLong(_cursorIndexOfSeriesId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                // The series part is built exactly as in queryFavoriteSeries.
                _tmpSeries = new SeriesEntity(_tmpPlaylistId, _tmpSeriesId, _tmpTitle, _tmpPosterUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpRating, _tmpYear, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpDetailsFetchedAt, _tmpDeletedAt);
                // Each episode column is checked separately, so a recent series without a matching
                // episode still yields a SeriesRecent, with null episode details.
                final Long _tmpLastEpisodeId;
                if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
                    _tmpLastEpisodeId = null;
                } else {
                    _tmpLastEpisodeId = _stmt.getLong(_cursorIndexOfEpisodeId);
                }
                final String _tmpLastEpisodeTitle;
                if (_stmt.isNull(_cursorIndexOfEpisodeTitle)) {
                    _tmpLastEpisodeTitle = null;
                } else {
                    _tmpLastEpisodeTitle = _stmt.P(_cursorIndexOfEpisodeTitle);
                }
                final Integer _tmpLastSeason;
                if (_stmt.isNull(_cursorIndexOfSeason)) {
                    _tmpLastSeason = null;
                } else {
                    _tmpLastSeason = (int) _stmt.getLong(_cursorIndexOfSeason);
                }
                final Integer _tmpLastEpisodeNum;
                if (_stmt.isNull(_cursorIndexOfEpisodeNum)) {
                    _tmpLastEpisodeNum = null;
                } else {
                    _tmpLastEpisodeNum = (int) _stmt.getLong(_cursorIndexOfEpisodeNum);
                }
                // Holds the series, the last episode's id, title, season and number, and the watch
                // time.
                _item = new SeriesRecent(_tmpSeries, _tmpLastEpisodeId, _tmpLastEpisodeTitle, _tmpLastSeason, _tmpLastEpisodeNum, _tmpWatchedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reached by the default branch. Returns up to 50 movies from vod_recents with kind 'movie',
     * matched on itemId = streamId, newest watchedAt first. Each is paired with that watchedAt in
     * a RecentMovie, under the same category filters as the other VOD queries.
     */
    private Object queryRecentVodMovies(Object connection) throws Exception {
        bp6 _connection = (bp6) connection;
        final String _stmtSql = "SELECT v.*, r.watchedAt AS watchedAt FROM vod_movies v INNER JOIN vod_recents r ON r.playlistId = v.playlistId AND r.profileId = ? AND r.kind = 'movie' AND r.itemId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY r.watchedAt DESC LIMIT ?";
        dp6 _stmt = _connection.i0(_stmtSql);
        try {
            int _argIndex = 1;
            _stmt.j(_argIndex, profileId);
            _argIndex = 2;
            _stmt.j(_argIndex, this.playlistId);
            _argIndex = 3;
            // selector fills the two bypass flags at positions 3 and 5.
            _stmt.j(_argIndex, this.selector);
            _argIndex = 4;
            _stmt.j(_argIndex, this.profileId);
            _argIndex = 5;
            _stmt.j(_argIndex, this.selector);
            _argIndex = 6;
            // Fixed limit of 50, the same as queryRecentSeries.
            _stmt.j(_argIndex, 50L);
            final int _cursorIndexOfPlaylistId = sb6.f(_stmt, "playlistId");
            final int _cursorIndexOfStreamId = sb6.f(_stmt, "streamId");
            final int _cursorIndexOfTitle = sb6.f(_stmt, "title");
            final int _cursorIndexOfPosterUrl = sb6.f(_stmt, "posterUrl");
            final int _cursorIndexOfContainerExtension = sb6.f(_stmt, "containerExtension");
            final int _cursorIndexOfRating = sb6.f(_stmt, "rating");
            final int _cursorIndexOfYear = sb6.f(_stmt, "year");
            final int _cursorIndexOfAddedAt = sb6.f(_stmt, "addedAt");
            final int _cursorIndexOfCategoryId = sb6.f(_stmt, "categoryId");
            final int _cursorIndexOfSortOrder = sb6.f(_stmt, "sortOrder");
            final int _cursorIndexOfHash = sb6.f(_stmt, "hash");
            final int _cursorIndexOfStreamUrl = sb6.f(_stmt, "streamUrl");
            final int _cursorIndexOfPlot = sb6.f(_stmt, "plot");
            final int _cursorIndexOfCast = sb6.f(_stmt, "cast");
            final int _cursorIndexOfGenre = sb6.f(_stmt, "genre");
            final int _cursorIndexOfTrailerYoutube = sb6.f(_stmt, "trailerYoutube");
            final int _cursorIndexOfBackdropUrl = sb6.f(_stmt, "backdropUrl");
            final int _cursorIndexOfDetailsFetchedAt = sb6.f(_stmt, "detailsFetchedAt");
            final int _cursorIndexOfDeletedAt = sb6.f(_stmt, "deletedAt");
            // Comes from r.watchedAt under its alias and is read without a NULL branch for each
            // row.
            final int _cursorIndexOfWatchedAt = sb6.f(_stmt, "watchedAt");
            final List<RecentMovie> _result = new ArrayList<RecentMovie>();
            while (_stmt.f0()) {
                final RecentMovie _item;
                final long _tmpWatchedAt;
                _tmpWatchedAt = _stmt.getLong(_cursorIndexOfWatchedAt);
                final VodMovieEntity _tmpMovie;
                final long _tmpPlaylistId;
                _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId);
                final long _tmpStreamId;
                _tmpStreamId = _stmt.getLong(_cursorIndexOfStreamId);
                final String _tmpTitle;
                _tmpTitle = _stmt.P(_cursorIndexOfTitle);
                final String _tmpPosterUrl;
                if (_stmt.isNull(_cursorIndexOfPosterUrl)) {
                    _tmpPosterUrl = null;
                } else {
                    _tmpPosterUrl = _stmt.P(_cursorIndexOfPosterUrl);
                }
                final String _tmpContainerExtension;
                _tmpContainerExtension = _stmt.P(_cursorIndexOfContainerExtension);
                final Double _tmpRating;
                if (_stmt.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _stmt.getDouble(_cursorIndexOfRating);
                }
                final Integer _tmpYear;
                if (_stmt.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) _stmt.getLong(_cursorIndexOfYear);
                }
                final Long _tmpAddedAt;
                if (_stmt.isNull(_cursorIndexOfAddedAt)) {
                    _tmpAddedAt = null;
                } else {
                    _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt);
                }
                final String _tmpCategoryId;
                if (_stmt.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _stmt.P(_cursorIndexOfCategoryId);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = (int) _stmt.getLong(_cursorIndexOfSortOrder);
                final long _tmpHash;
                _tmpHash = _stmt.getLong(_cursorIndexOfHash);
                final String _tmpStreamUrl;
                if (_stmt.isNull(_cursorIndexOfStreamUrl)) {
                    _tmpStreamUrl = null;
                } else {
                    _tmpStreamUrl = _stmt.P(_cursorIndexOfStreamUrl);
                }
                final String _tmpPlot;
                if (_stmt.isNull(_cursorIndexOfPlot)) {
                    _tmpPlot = null;
                } else {
                    _tmpPlot = _stmt.P(_cursorIndexOfPlot);
                }
                final String _tmpCast;
                if (_stmt.isNull(_cursorIndexOfCast)) {
                    _tmpCast = null;
                } else {
                    _tmpCast = _stmt.P(_cursorIndexOfCast);
                }
                final String _tmpGenre;
                if (_stmt.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _stmt.P(_cursorIndexOfGenre);
                }
                final String _tmpTrailerYoutube;
                if (_stmt.isNull(_cursorIndexOfTrailerYoutube)) {
                    _tmpTrailerYoutube = null;
                } else {
                    _tmpTrailerYoutube = _stmt.P(_cursorIndexOfTrailerYoutube);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.P(_cursorIndexOfBackdropUrl);
                }
                final Long _tmpDetailsFetchedAt;
                if (_stmt.isNull(_cursorIndexOfDetailsFetchedAt)) {
                    _tmpDetailsFetchedAt = null;
                } else {
                    _tmpDetailsFetchedAt = _stmt.getLong(_cursorIndexOfDetailsFetchedAt);
                }
                final Long _tmpDeletedAt;
                if (_stmt.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                } else {
                    _tmpDeletedAt = _stmt.getLong(_cursorIndexOfDeletedAt);
                }
                _tmpMovie = new VodMovieEntity(_tmpPlaylistId, _tmpStreamId, _tmpTitle, _tmpPosterUrl, _tmpContainerExtension, _tmpRating, _tmpYear, _tmpAddedAt, _tmpCategoryId, _tmpSortOrder, _tmpHash, _tmpStreamUrl, _tmpPlot, _tmpCast, _tmpGenre, _tmpTrailerYoutube, _tmpBackdropUrl, _tmpDetailsFetchedAt, _tmpDeletedAt);
                // The wrapper pairs the movie with the time it was last watched, in the same order
                // as the rows.
                _item = new RecentMovie(_tmpMovie, _tmpWatchedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every path, including when a row read throws partway through the list.
            _stmt.close();
        }
    }
}
