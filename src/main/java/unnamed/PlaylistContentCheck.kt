/*
 * Turns each profile filter emitted upstream into a paging flow and passes that flow to the
 * downstream collector. x is called with the collector, the filter and a continuation; it makes a
 * fresh instance holding the collector and the filter, then runs t. t first decides on a paging
 * source. Without a category it pages the whole playlist; with a category it checks the allowed
 * list and then, on the lock store's dispatcher, whether the category is locked for the profile.
 * When no source applies, a flow holding one empty page is passed on instead, so the collector
 * still receives paging data.
 */
package unnamed

import java.util.Locale

/**
 * Emits the paged content of a playlist for the current profile filter;
 * variant 0 pages series, any other variant pages movies.
 */
class PlaylistContentCheck(
    k: k41?,
    val input: ListState,
    val categoryId: String?,
    val repository: Any?,
    val playlistId: Long,
    val variant: Byte
) : lr7(3, k), lg2<Any?, Any?, Any?, Any?> {
    /**
     * Hold the filter, sort key and collector across the lock-check suspension; the resume reads
     * only this state, and it is cleared before the final hand-off.
     */
    var savedFilter: ProfileFilter? = null
    var savedSortKey: String? = null
    var savedCollector: o92? = null
    /**
     * 0 on first entry, 1 when resuming after the lock check and 2 when resuming after the
     * hand-off; other values reach the ub0.q call, and t returns null.
     */
    var label: Byte = 0
    /**
     * Set by x just before t runs; t reads them only on the first pass and nulls them before
     * suspending.
     */
    var collector: o92? = null
    var value: Any? = null

    override fun t(o: Any?): Any? {
        val variant = this.variant
        val unit = m88.a
        val hintReceiver = ad5.f
        val uiReceiver = ad5.e
        val emptyList = ew1.o
        val categoryId = this.categoryId
        val input = this.input
        val suspended = e61.COROUTINE_SUSPENDED
        val repository = this.repository
        return when (variant.toInt()) {
            0 -> {
                var collector = this.collector
                val value = this.value
                val label = this.label
                // Paging source for the current filter, or null when nothing may be shown
                val source: Any? = run resolve@{
                    val sortKey: String?
                    val filter: ProfileFilter?
                    val locked: Any?
                    if (label.toInt() != 0) {
                        if (label.toInt() != 1) {
                            if (label.toInt() == 2) {
                                yb6.A(o)
                                return unit
                            }
                            ub0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Resuming after the lock check: the saved state is restored, and the
                        // check's result arrives as o.
                        sortKey = savedSortKey
                        filter = savedFilter
                        collector = savedCollector
                        yb6.A(o)
                        locked = o
                    } else {
                        yb6.A(o)
                        val current = value as ProfileFilter
                        filter = current
                        // Lowercased with Locale.ROOT so the key does not change with the device's
                        // default locale; an input named "NAME" gives "name" everywhere.
                        sortKey = input.name.lowercase(Locale.ROOT)
                        // Restricted profile without a category: an empty allowed list means
                        // nothing may be shown, so there is no source; otherwise the source is
                        // built with final argument 0 for the restricted case.
                        if (categoryId == null && current.restricted) {
                            if (current.allowedCategoryIds.isEmpty()) {
                                return@resolve null
                            }
                            return@resolve SeriesPagingSource(repository as SeriesRepository, this.playlistId, current, sortKey, 0)
                        }
                        // Unrestricted and no category: the whole playlist is paged, with final
                        // argument 1.
                        if (categoryId == null) {
                            return@resolve SeriesPagingSource(repository as SeriesRepository, this.playlistId, current, sortKey, 1)
                        }
                        // A category outside a restricted profile's allowed list is refused before
                        // any lock lookup; for example, allowed {"3","5"} with category "7" gives
                        // no source.
                        if (current.restricted && !current.allowedCategoryIds.contains(categoryId)) {
                            return@resolve null
                        }
                        val locks = (repository as SeriesRepository).lockedCategories
                        val profileId = current.profileId
                        val restricted = current.restricted
                        // The fields are cleared and the needed locals saved before suspending,
                        // because a resume rebuilds its locals only from the saved fields.
                        this.collector = null
                        this.value = null
                        savedCollector = collector
                        savedFilter = current
                        savedSortKey = sortKey
                        // Set before the call so that, if the lock check suspends, the resume
                        // lands in the label 1 branch rather than repeating the filter checks.
                        this.label = 1
                        val dispatcher = locks.dispatcher
                        // Returns either the suspended marker or a Boolean telling whether the
                        // "series" category is locked for this profile and playlist; restricted is
                        // passed along with it.
                        locked = bq4.U(
                            dispatcher,
                            CategoryLockCheck(locks, profileId, this.playlistId, "series", this.categoryId, restricted, null),
                            this
                        )
                        if (locked === suspended) {
                            return suspended
                        }
                    }
                    // A locked category yields no source; an unlocked one pages just that
                    // category.
                    if (!(locked as Boolean)) {
                        CategoryPagingSource(repository as SeriesRepository, this.playlistId, filter, this.categoryId, sortKey, 0)
                    } else {
                        null
                    }
                }
                val flow: n92
                // No source: a flow built over `emptyList` is passed on in place of a pager.
                if (source == null) {
                    val pages = wb5(emptyList)
                    val pageFlow = hn(pages, 5)
                    val pageEvent = tb3(20)
                    val pagingData = ad5(pageFlow, uiReceiver, hintReceiver, pageEvent)
                    flow = hn(pagingData, 5)
                } else {
                    // Otherwise a pager is built from config and a SourceFactory around the chosen
                    // source, and its flow is mapped through FlowMapper.
                    val config = zy()
                    val sourceFactory = SourceFactory(4, null, source)
                    val pagingFlow = fc5(sourceFactory, config).e
                    flow = FlowMapper(pagingFlow, 29)
                }
                // References are dropped and label is set to 2 before the hand-off, so a resume
                // after it only returns `unit`.
                this.collector = null
                this.value = null
                savedCollector = null
                savedFilter = null
                savedSortKey = null
                this.label = 2
                if (y73.S(collector, flow, this) !== suspended) unit else suspended
            }

            else -> {
                var collector = this.collector
                val value = this.value
                val label = this.label
                // Paging source for the current filter, or null when nothing may be shown
                val source: Any? = run resolve@{
                    val sortKey: String?
                    val filter: ProfileFilter?
                    val locked: Any?
                    if (label.toInt() == 0) {
                        yb6.A(o)
                        val current = value as ProfileFilter
                        filter = current
                        sortKey = input.name.lowercase(Locale.ROOT)
                        if (categoryId == null && current.restricted) {
                            if (!current.allowedCategoryIds.isEmpty()) {
                                return@resolve MoviePagingSource(repository as MovieRepository, this.playlistId, current, sortKey, 0)
                            }
                            return@resolve null
                        }
                        if (categoryId == null) {
                            return@resolve MoviePagingSource(repository as MovieRepository, this.playlistId, current, sortKey, 1)
                        }
                        if (current.restricted && !current.allowedCategoryIds.contains(categoryId)) {
                            return@resolve null
                        }
                        val locks = (repository as MovieRepository).lockedCategories
                        val profileId = current.profileId
                        val restricted = current.restricted
                        this.collector = null
                        this.value = null
                        savedCollector = collector
                        savedFilter = current
                        savedSortKey = sortKey
                        this.label = 1
                        val dispatcher = locks.dispatcher
                        locked = bq4.U(
                            dispatcher,
                            CategoryLockCheck(locks, profileId, this.playlistId, "vod", this.categoryId, restricted, null),
                            this
                        )
                        if (locked === suspended) {
                            return suspended
                        }
                    } else {
                        if (label.toInt() != 1) {
                            if (label.toInt() == 2) {
                                yb6.A(o)
                                return unit
                            }
                            ub0.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        sortKey = savedSortKey
                        filter = savedFilter
                        collector = savedCollector
                        yb6.A(o)
                        locked = o
                    }
                    // A locked category means no source, as in the series branch.
                    if (locked as Boolean) {
                        null
                    } else {
                        CategoryPagingSource(repository as MovieRepository, this.playlistId, filter, this.categoryId, sortKey, 1)
                    }
                }
                val flow: n92
                if (source == null) {
                    val pages = wb5(emptyList)
                    val pageFlow = hn(pages, 5)
                    val pageEvent = tb3(20)
                    val pagingData = ad5(pageFlow, uiReceiver, hintReceiver, pageEvent)
                    flow = hn(pagingData, 5)
                } else {
                    val config = zy()
                    val sourceFactory = SourceFactory(4, null, source)
                    val pagingFlow = fc5(sourceFactory, config).e
                    // Movie pages go through PagingFlowMapper, whereas series pages use
                    // FlowMapper.
                    flow = PagingFlowMapper(pagingFlow, 1)
                }
                this.collector = null
                this.value = null
                savedCollector = null
                savedFilter = null
                savedSortKey = null
                this.label = 2
                if (y73.S(collector, flow, this) !== suspended) unit else suspended
            }
        }
    }

    /**
     * Creates a new instance for each emitted filter, so no per-run state is shared between runs;
     * variant 0 is kept, and any other variant becomes 1 on the copy.
     */
    override fun x(o: Any?, w: Any?, o1: Any?): Any? {
        val variant = this.variant
        val unit = m88.a
        val repository = this.repository
        val collector = o as o92
        val continuation = o1 as k41
        return when (variant.toInt()) {
            0 -> {
                val coroutine = PlaylistContentCheck(
                    continuation, input, categoryId, repository as SeriesRepository, playlistId, 0
                )
                coroutine.collector = collector
                coroutine.value = w
                coroutine.t(unit)
            }

            else -> {
                val coroutine = PlaylistContentCheck(
                    continuation, input, categoryId, repository as MovieRepository, playlistId, 1
                )
                coroutine.collector = collector
                coroutine.value = w
                coroutine.t(unit)
            }
        }
    }
}
