/*
 * Declares the store holders and the continuation-passing adapters that a sync's delete frames
 * call. Each adapter runs one suspend DAO call through callWith with the frame's continuation, so
 * it returns either COROUTINE_SUSPENDED or the call's result. The search adapters turn each id
 * into text and delete one kind of search document for the playlist. UpdateQueryCallback narrows
 * kind to a byte.
 */
package unnamed

/*
 * DeleteSeriesCoroutine's stores: the transaction block a sync runs for the titles a provider no
 * longer lists marks them deleted (keeping the first deletion time) and drops their search_index
 * documents (SearchSource, kinds LIVE / SERIES / MOVIE keyed by the id as text), so search stops
 * finding them while the rows wait out their grace period.
 */
class ChannelStore(@JvmField val channelDao: CacheRepository, @JvmField val cleanupDao: SearchSource)
class SeriesStore(@JvmField val seriesDao: FlowQuery, @JvmField val cleanupDao: SearchSource)
class MovieStore(@JvmField val movieDao: VodMovieDao, @JvmField val cleanupDao: SearchSource)

/** Runs a suspend call with the frame's continuation: COROUTINE_SUSPENDED or the call's value. */
@Suppress("UNCHECKED_CAST")
fun callWith(cont: k41, call: suspend () -> Any?): Any? = (call as (k41) -> Any?).invoke(cont)

/** The frames' continuation-passing calls. */
@Suppress("UNCHECKED_CAST")
fun CacheRepository.markDeleted(playlistId: Long, ids: List<*>, at: Long, cont: k41): Any? = callWith(cont) { markRemoved(playlistId, ids as List<Long>, at) }
/**
 * The unchecked list is passed to the DAO as it is. The CacheRepository version casts it to
 * List<Long> first.
 */
fun VodMovieDao.markDeleted(playlistId: Long, ids: List<*>, at: Long, cont: k41): Any? = callWith(cont) { markDeleted(playlistId, ids, at) }

/**
 * Ids become text through toString, so 42L is matched as "42". An empty list still makes the call.
 */
fun SearchSource.removeChannels(playlistId: Long, ids: List<*>, cont: k41): Any? = callWith(cont) { deleteItems(playlistId, "LIVE", ids.map { it.toString() }) }
fun SearchSource.removeSeries(playlistId: Long, ids: List<*>, cont: k41): Any? = callWith(cont) { deleteItems(playlistId, "SERIES", ids.map { it.toString() }) }
fun SearchSource.removeMovies(playlistId: Long, ids: List<*>, cont: k41): Any? = callWith(cont) { deleteItems(playlistId, "MOVIE", ids.map { it.toString() }) }

/** UpdateAction (value at 1, playlist at 2, then the ids) under the series frame's name. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun UpdateQueryCallback(sql: String, value: Long, playlistId: Long, ids: List<*>, kind: Int): UpdateAction =
    UpdateAction(sql, value, playlistId, ids as List<Long>, kind.toByte())

/** kotlin's internal error helper of the state machines ("call to 'resume' before 'invoke'"). */
object ub0 {
    // Always throws IllegalStateException with the given message. The Nothing return type lets
    // callers use it as an expression.
    @JvmStatic fun q(message: String): Nothing = throw IllegalStateException(message)
}
