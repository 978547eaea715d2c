/*
 * Runs a two-step delete for one of three stores. First the given ids in the playlist are marked
 * with deletedAt. Then the store's cleanupDao removes the matching entries. b asks o for a fresh
 * instance bound to the new continuation and starts it with t. t is a resumable state machine
 * keyed on label, so each suspension returns the suspended marker and the next t call continues
 * after the step that suspended.
 */
package unnamed

/**
 * Marks items of a playlist as deleted and then removes their related entries;
 * [variant] selects the store ([ChannelStore], [SeriesStore] or [MovieStore]).
 */
class DeleteSeriesCoroutine(
    val target: Any?,
    val playlistId: Long,
    val seriesIds: List<*>,
    val deletedAt: Long,
    k: k41?,
    val variant: Byte
) : lr7(1, k), wf2 {
    /**
     * 0 before the mark step, 1 after it and 2 after cleanup; any other value ends in the ub0.q
     * call, and t returns null.
     */
    var label: Byte = 0

    /**
     * Every variant does the same thing: it builds a copy for the continuation and runs it from
     * label 0 with `unit` as its input.
     */
    override fun b(arg: Any?): Any? {
        val variant = this.variant
        val unit = m88.a
        val continuation = arg as k41
        return when (variant.toInt()) {
            0 -> (o(continuation) as DeleteSeriesCoroutine).t(unit)
            1 -> (o(continuation) as DeleteSeriesCoroutine).t(unit)
            else -> (o(continuation) as DeleteSeriesCoroutine).t(unit)
        }
    }

    /**
     * Copies target, playlist id, ids and timestamp unchanged and keeps the variant, casting
     * target to the store that variant expects, so a store of the wrong type fails here with a
     * ClassCastException.
     */
    override fun o(k: k41): k41 {
        val variant = this.variant
        val target = this.target
        return when (variant.toInt()) {
            0 -> {
                val store = target as ChannelStore
                val deletedAt = this.deletedAt
                DeleteSeriesCoroutine(store, playlistId, seriesIds, deletedAt, k, 0)
            }

            1 -> {
                val store = target as SeriesStore
                val deletedAt = this.deletedAt
                DeleteSeriesCoroutine(store, playlistId, seriesIds, deletedAt, k, 1)
            }

            else -> {
                val store = target as MovieStore
                val deletedAt = this.deletedAt
                DeleteSeriesCoroutine(store, playlistId, seriesIds, deletedAt, k, 2)
            }
        }
    }

    override fun t(o: Any?): Any? {
        val variant = this.variant
        val ids = this.seriesIds
        val unit = m88.a
        val playlistId = this.playlistId
        val suspended = e61.COROUTINE_SUSPENDED
        val target = this.target
        return when (variant.toInt()) {
            0 -> {
                val store = target as ChannelStore
                val label = this.label
                if (label.toInt() != 0) {
                    if (label.toInt() != 1) {
                        // Cleanup already finished before the suspension, so the resume only
                        // returns `unit`.
                        if (label.toInt() == 2) {
                            yb6.A(o)
                            return unit
                        }
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    val channelDao = store.channelDao
                    // Set before the call, so that if markDeleted suspends, the resume enters with
                    // label 1 and goes straight to cleanup instead of marking again.
                    this.label = 1
                    if (channelDao.markDeleted(this.playlistId, this.seriesIds, deletedAt, this) === suspended) {
                        return suspended
                    }
                }
                val cleanupDao = store.cleanupDao
                // Same pattern for cleanup: label 2 makes a resumed call end without repeating
                // either step.
                this.label = 2
                if (cleanupDao.removeChannels(playlistId, ids, this) !== suspended) unit else suspended
            }

            1 -> {
                val store = target as SeriesStore
                val label = this.label
                val seriesIds = this.seriesIds
                if (label.toInt() != 0) {
                    if (label.toInt() != 1) {
                        if (label.toInt() == 2) {
                            yb6.A(o)
                            return unit
                        }
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    val seriesDao = store.seriesDao
                    this.label = 1
                    // The UPDATE binds deletedAt first, then playlistId, then the ids in the IN
                    // list, which is the order they are handed to UpdateQueryCallback; the
                    // trailing `deletedAt IS NULL` keeps the first timestamp on rows that are
                    // already marked.
                    val sql = dw3.l(
                        seriesIds,
                        e95.w("UPDATE vod_series SET deletedAt = ? WHERE playlistId = ? AND seriesId IN ("),
                        ") AND deletedAt IS NULL"
                    )
                    val db = seriesDao.db
                    val update = UpdateQueryCallback(sql, deletedAt, this.playlistId, seriesIds, 3)
                    val done = bd.C(this, db, false, true, update)
                    // Suspends only when bd.C returned the suspended marker; any other result
                    // counts as the mark step having finished.
                    if ((if (done !== suspended) unit else done) === suspended) {
                        return suspended
                    }
                }
                val cleanupDao = store.cleanupDao
                this.label = 2
                if (cleanupDao.removeSeries(playlistId, seriesIds, this) !== suspended) unit else suspended
            }

            else -> {
                val store = target as MovieStore
                val label = this.label
                if (label.toInt() != 0) {
                    if (label.toInt() != 1) {
                        if (label.toInt() == 2) {
                            yb6.A(o)
                            return unit
                        }
                        ub0.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    yb6.A(o)
                } else {
                    yb6.A(o)
                    val movieDao = store.movieDao
                    this.label = 1
                    if (movieDao.markDeleted(this.playlistId, this.seriesIds, deletedAt, this) === suspended) {
                        return suspended
                    }
                }
                val cleanupDao = store.cleanupDao
                this.label = 2
                if (cleanupDao.removeMovies(playlistId, ids, this) !== suspended) unit else suspended
            }
        }
    }
}
