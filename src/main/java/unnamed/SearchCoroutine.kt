/*
 * Bundles three unrelated suspend lambdas, selected by `kind`, each with its own constructor. Kind
 * 0 loads statuses for one channel over a time range on the DAO's context and stores them in a
 * shared map under the channel key. Kind 1 fetches a list and reports whether it contains
 * `target`. Kind 2 runs a scoped search, substitutes an empty `SearchResult` on failure and logs
 * elapsed time with the query length. `invoke` goes through `create` and `invokeSuspend`, which
 * dispatches on `kind` to a private method; `resumed` marks that the first step has run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.util.Log
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SearchCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Byte
    /**
     * For kinds 0 and 2, `create` stores `invoke`'s first argument here, and it is cleared before
     * suspending; for kind 1 it holds the repository holder from the constructor.
     */
    var receiver: Any? = null
    /**
     * Kinds 0 and 1 pass this into their queries. Kind 2 overwrites it with the wall-clock start,
     * so a resumed run can still measure elapsed time.
     */
    var startMs: Long = 0L
    /**
     * The meaning depends on kind: the status holder and channel (kind 0), the list key and the
     * searched string (kind 1), or the repository and query (kind 2).
     */
    val source: Any?
    val target: Any?
    val windowMs: Long

    var resumed: Boolean = false

    constructor(holder: StatusHolder, startMs: Long, channel: ChannelId, windowMs: Long, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 0
        this.source = holder
        this.startMs = startMs
        this.target = channel
        this.windowMs = windowMs
    }

    constructor(receiver: StreamRepositoryHolder, startMs: Long, windowMs: Long, source: String, target: String, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 1
        this.receiver = receiver
        this.startMs = startMs
        this.source = source
        this.target = target
        this.windowMs = windowMs
    }

    constructor(repository: ChannelRepository2, query: String, windowMs: Long, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 2
        this.source = repository
        this.target = query
        this.windowMs = windowMs
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1, p2 as Continuation<*>) as SearchCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(p1, p2 as Continuation<*>) as SearchCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as SearchCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind.toInt()) {
        // Kind 1 ignores `invoke`'s argument and reuses its own holder; kinds 0 and 2 keep the
        // argument in `receiver`.
        0 -> SearchCoroutine(source as StatusHolder, startMs, target as ChannelId, windowMs, completion as Continuation<Any?>).apply { receiver = value }
        1 -> {
            val w1 = receiver as StreamRepositoryHolder
            SearchCoroutine(w1, startMs, windowMs, source as String, target as String, completion as Continuation<Any?>)
        }
        else -> SearchCoroutine(source as ChannelRepository2, target as String, windowMs, completion as Continuation<Any?>).apply { receiver = value }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? = when (kind.toInt()) {
        0 -> invokeStatus(result)
        1 -> invokeContains(result)
        else -> invokeSearch(result)
    }

    private fun invokeStatus(result: Result<Any?>): Any? {
        val mo = target as ChannelId
        val hm = source as StatusHolder
        val outcome: Result<Any?>
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the load's outcome is captured as a `Result`, so a failure here is
            // handled the same way as one thrown synchronously below.
            outcome = try {
                Result.success(result.getOrThrow())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            result.getOrThrow()
            val u = startMs
            val v = windowMs
            outcome = try {
                val dao = hm.dao
                val key = mo.channelKey
                receiver = null
                resumed = true
                // Loads three hours starting at windowMs.
                val loaded = ContextSwitch.runOn(dao.context, StatusRangeLoad(dao, u, key, v, v + 10800000L, null), this)
                if (loaded === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Result.success(loaded)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // On failure, the shared map is left untouched and the coroutine still returns Unit, so
        // the error does not propagate.
        if (outcome.isSuccess) {
            val gl = outcome.getOrNull()
            val statuses = hm.statuses
            var current: Any?
            var map: Map<String?, Any?>
            // Replaces the channel's entry in the shared map, retrying until the swap succeeds.
            do {
                current = statuses.value
                val map1 = current as Map<String?, Any?>
                val key = mo.channelKey
                // An empty map becomes a singleton; otherwise a copy replaces only this key. For
                // example, {a=x} with key b becomes {a=x, b=gl}. The loop retries when another
                // writer changed `statuses` between the read and the swap.
                if (map1.isEmpty()) {
                    map = Collections.singletonMap(key, gl)
                } else {
                    val map2 = LinkedHashMap<String?, Any?>(map1)
                    map2[key] = gl
                    map = map2
                }
            } while (!statuses.compareAndSet(current, map))
        }
        return Unit
    }

    private fun invokeContains(result: Result<Any?>): Any? {
        val list: Any?
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            list = result.getOrThrow()
        } else {
            result.getOrThrow()
            val repo = (receiver as StreamRepositoryHolder).repository
            resumed = true
            list = repo.fetchList(startMs, windowMs, source as String, this)
            if (list === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Completes with true or false rather than the list itself.
        return (list as List<*>).contains(target as String)
    }

    private fun invokeSearch(result: Result<Any?>): Any? {
        val hu = source as ChannelRepository2
        val started: Long
        val outcome: Result<Any?>
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            // After a resume the local start time is gone, so it is read back from the field saved
            // before suspending.
            started = startMs
            outcome = try {
                Result.success(result.getOrThrow())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            result.getOrThrow()
            // The timestamp is taken after `getOrThrow`, so a failed start result throws before
            // any timing or logging happens.
            started = System.currentTimeMillis()
            val v = windowMs
            val query = target as String
            outcome = try {
                receiver = null
                startMs = started
                resumed = true
                val found = ScopeRunner.runScoped(SearchTask(query, hu, v, true, null), this)
                if (found === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Result.success(found)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // Any failure, thrown synchronously or delivered on resume, is logged and then replaced by
        // the fallback below.
        if (outcome.exceptionOrNull() != null) {
            LogTree.log()
        }
        val fallback = SearchResult()
        val found = if (outcome.isFailure) fallback else outcome.getOrNull() as SearchResult
        // For example, `started` = 1000, now = 1250 and target "abc" give "search_ms=250 qlen=3".
        val s1 = "search_ms=" + (System.currentTimeMillis() - started) + " qlen=" + (target as String).length
        // The timing line is written only when the tag is loggable at INFO; `found` is returned
        // either way.
        if (Log.isLoggable("BribevikPerf", Log.INFO)) {
            Log.println(Log.INFO, "BribevikPerf", s1)
        }
        return found
    }
}
