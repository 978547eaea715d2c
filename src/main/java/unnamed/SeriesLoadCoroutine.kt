/*
 * Maps each upstream value to a flow of series data and passes that flow to the downstream
 * collector, with one body per variant. x makes a fresh instance per value, storing the collector
 * and the value, then runs t. Every body has a single suspension point, the hand-off to the
 * collector, so the started flag alone tracks progress: false on first entry, true when resuming
 * after the hand-off. The bodies query the repository's daos through y90.n, each naming the tables
 * its query reads.
 */
package unnamed

import java.util.ArrayList

/**
 * Flow-building coroutine bodies for the series screens; [variant] selects the body that runs.
 */
class SeriesLoadCoroutine(
    k: k41?,
    val repository: SeriesRepository,
    val playlistId: Long,
    val variant: Byte
) : lr7(3, k), lg2 {
    /**
     * Set just before the hand-off; a resume with it true only returns the result, without
     * building a flow again.
     */
    var started = false
    /**
     * Written by x before t runs and nulled before the hand-off.
     */
    var collector: o92? = null
    var value: Any? = null

    override fun t(o: Any?): Any? {
        val variant = this.variant
        val emptyList = ew1.o
        val repository = this.repository
        // Stays `m88.a` unless the hand-off returns the suspended marker.
        var result: Any? = m88.a
        val suspended = e61.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            // Series categories of the playlist
            0 -> {
                val collector = this.collector
                val value = this.value
                val started = this.started
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    val filter = value as ProfileFilter
                    // Builds the categories query over vod_series and categories for this
                    // playlist, then wraps it in SeriesCategoriesFlow together with the repository
                    // and the profile filter.
                    val query = y90.n(
                        repository.categoryDao.db, false, arrayOf("vod_series", "categories"),
                        PlaylistQueryCallback(this.playlistId, 3)
                    )
                    val flow = SeriesCategoriesFlow(query, this.repository, filter, this.playlistId)
                    this.collector = null
                    this.value = null
                    this.started = true
                    if (y73.S(collector, flow, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Episode progress for the emitted series
            1 -> {
                val collector = this.collector
                val value = this.value
                val started = this.started
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    // The value here is the emitted list of series; every element must be a
                    // SeriesEntry, or the loop below throws ClassCastException.
                    val list = value as List<*>
                    val flow: n92
                    // An empty list short-circuits to a flow of one empty list, with no progress
                    // lookup.
                    if (list.isEmpty()) {
                        flow = hn(emptyList, 5)
                    } else {
                        // Ids keep the list's order; for example, entries with seriesIds 7, 9 and
                        // 12 give [7, 9, 12].
                        val ids = ArrayList<Long>(fu0.Q0(list, 10))
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val seriesId = (iterator.next() as SeriesEntry).seriesId
                            ids.add(seriesId)
                        }
                        val repo = this.repository
                        // Progress observations are passed through EpisodeProgressMerge along with
                        // the ids and the original entries.
                        flow = sa2.a(
                            repo.progressStore.observe(),
                            EpisodeProgressMerge(null, repo, this.playlistId, ids, list)
                        )
                    }
                    this.collector = null
                    this.value = null
                    this.started = true
                    if (y73.S(collector, flow, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Favorite series visible to the profile
            2 -> {
                val collector = this.collector
                val value = this.value
                val started = this.started
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    // Favorites query for this profile and playlist; the tables listed include
                    // locked_categories and categories, and the filter's accessFlag is passed to
                    // the query callback.
                    val filter = value as ProfileFilter
                    val favoritesDao = repository.favoritesDao
                    val profileId = filter.profileId
                    val accessFlag = filter.accessFlag
                    val query = y90.n(
                        favoritesDao.db, false,
                        arrayOf("vod_series", "vod_favorites", "locked_categories", "categories"),
                        ProfileQueryCallback(profileId, this.playlistId, accessFlag, 13)
                    )
                    val flow = FilteredSeriesFlow(query, filter, 0)
                    this.collector = null
                    this.value = null
                    this.started = true
                    if (y73.S(collector, flow, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Recently watched series, limited to the allowed categories when restricted
            3 -> {
                val collector = this.collector
                val value = this.value
                val started = this.started
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    val filter = value as ProfileFilter
                    val restricted = filter.restricted
                    val categoryIds = filter.allowedCategoryIds
                    val flow: n92
                    // A restricted profile with no allowed categories can see nothing, so an empty
                    // list is passed on without querying.
                    if (restricted && categoryIds.isEmpty()) {
                        flow = hn(emptyList, 5)
                    } else {
                        val query: gb2
                        // Restricted profiles need the allowed category ids in an IN list, so that
                        // SQL is built here; unrestricted ones use the fixed query of
                        // ProfileQueryCallback.
                        if (filter.restricted) {
                            val recentsDao = repository.recentsDao
                            val profileId = filter.profileId
                            val accessFlag = filter.accessFlag
                            val builder = StringBuilder()
                            // The recents join keeps only this profile's "series" rows; the left
                            // join on series_episodes keeps a recent whose episode row is missing,
                            // with its episode columns null.
                            builder.append("SELECT s.*, r.episodeId AS episodeId, e.title AS episodeTitle, e.season AS season, e.episodeNum AS episodeNum, r.watchedAt AS watchedAt FROM vod_series s INNER JOIN vod_recents r ON r.playlistId = s.playlistId AND r.profileId = ? AND r.kind = 'series' AND r.itemId = s.seriesId LEFT JOIN series_episodes e ON e.playlistId = r.playlistId AND e.episodeId = r.episodeId WHERE s.playlistId = ? AND s.deletedAt IS NULL AND s.categoryId IN (")
                            val size = categoryIds.size
                            dz3.a(size, builder)
                            // When the value bound to each `? = 1` test is 1, the lock and adult
                            // exclusions are skipped; otherwise, series in a category locked for
                            // this profile or marked isAdult are left out.
                            builder.append(") AND (")
                            builder.append("?")
                            builder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ")
                            e95.B(
                                builder, "?",
                                " AND t.playlistId = s.playlistId AND t.type = 'series' AND t.categoryId = s.categoryId)) AND (",
                                "?",
                                " = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = s.playlistId AND c.type = 'series' AND c.categoryId = s.categoryId AND c.isAdult = 1)) ORDER BY r.watchedAt DESC LIMIT "
                            )
                            // Rows come newest watchedAt first, capped by the bound LIMIT
                            // parameter.
                            val sql = builder.append("?").toString()
                            // size is passed to the callback too, matching the count handed to
                            // dz3.a above.
                            query = y90.n(
                                recentsDao.db, false,
                                arrayOf("vod_series", "vod_recents", "series_episodes", "locked_categories", "categories"),
                                CategoryQueryCallback(sql, profileId, this.playlistId, categoryIds, size, accessFlag, 5)
                            )
                        } else {
                            val recentsDao = repository.recentsDao
                            val profileId = filter.profileId
                            val accessFlag = filter.accessFlag
                            query = y90.n(
                                recentsDao.db, false,
                                arrayOf("vod_series", "vod_recents", "series_episodes", "locked_categories", "categories"),
                                ProfileQueryCallback(profileId, this.playlistId, accessFlag, 17)
                            )
                        }
                        // Both recents queries are wrapped the same way, with final argument 1
                        // where favorites use 0.
                        flow = FilteredSeriesFlow(query, filter, 1)
                    }
                    this.collector = null
                    this.value = null
                    this.started = true
                    if (y73.S(collector, flow, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }

            // Recent entry of the emitted series
            else -> {
                val collector = this.collector
                val value = this.value
                val started = this.started
                if (started) {
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    // The value must be a Number; toLong lets an Int or a Long id through alike.
                    val itemId = (value as Number).toLong()
                    // Single-table query for this playlist, item and the kind "series"; the query
                    // itself is handed on without wrapping.
                    val query = y90.n(
                        repository.recentsDao.db, false, arrayOf("vod_recents"),
                        RecentQueryCallback(this.playlistId, itemId, "series", 6)
                    )
                    this.collector = null
                    this.value = null
                    this.started = true
                    if (y73.S(collector, query, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
        }
    }

    /**
     * Makes one fresh instance per emitted value; variants 0 to 3 are kept, and any other becomes
     * 4, the last body.
     */
    override fun x(o: Any?, v: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = m88.a
        val collector = o as o92
        val continuation = o1 as k41
        return when (variant.toInt()) {
            0 -> {
                val coroutine = SeriesLoadCoroutine(continuation, repository, playlistId, 0)
                coroutine.collector = collector
                coroutine.value = v
                coroutine.t(unit)
            }

            1 -> {
                val coroutine = SeriesLoadCoroutine(continuation, repository, playlistId, 1)
                coroutine.collector = collector
                coroutine.value = v
                coroutine.t(unit)
            }

            2 -> {
                val coroutine = SeriesLoadCoroutine(continuation, repository, playlistId, 2)
                coroutine.collector = collector
                coroutine.value = v
                coroutine.t(unit)
            }

            3 -> {
                val coroutine = SeriesLoadCoroutine(continuation, repository, playlistId, 3)
                coroutine.collector = collector
                coroutine.value = v
                coroutine.t(unit)
            }

            else -> {
                val coroutine = SeriesLoadCoroutine(continuation, repository, playlistId, 4)
                coroutine.collector = collector
                coroutine.value = v
                coroutine.t(unit)
            }
        }
    }
}
