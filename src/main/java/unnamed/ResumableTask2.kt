/*
 * Acts as a ValueSink whose dispatch sends each value, by tag, to a different action on target,
 * and casts target to the type that action needs. The secondary constructors fix tag 2 for a
 * StageProvider and tag 6 for a StatusHolder. A target of the wrong type for its tag fails with a
 * ClassCastException only when a value is dispatched.
 */
package unnamed

import android.os.Build
import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Value collector whose action is chosen by [tag]; [target] is the object it acts on. */
class ResumableTask2(
    val target: Any?,
    val tag: Byte,
) : ValueSink {

    constructor(player: StageProvider) : this(player, 2)

    constructor(scope: CoroutineScope, viewModel: StatusHolder) : this(viewModel, 6)

    /**
     * The repository stores the request only if the run returned without throwing.
     */
    suspend fun invokeStage(request: StreamRequest) {
        val p = target as ChannelSource
        p.runner.run(request)
        p.repository.store(request)
    }

    suspend fun tryRun(request: RequestHolder) {
        val fa = target as TryRunner
        // A StopSignal from send ends the attempt quietly, and any other exception still reaches
        // the caller.
        try {
            fa.channel.send(request)
        } catch (_: StopSignal) {
            // Stopped early; nothing left to do
        }
    }

    suspend fun prefetchById(id: Long?) {
        if (id == null) return
        val vm = target as StatusHolder
        val prefetcher = vm.settings
        // Catching Throwable also swallows cancellation, so a failed or cancelled prefetch never
        // leaves dispatch.
        try {
            withContext(prefetcher.dispatcher, LoadChannelBlock(1, id, null, prefetcher))
        } catch (_: Throwable) {
            // Ignore prefetch failures
        }
    }

    suspend fun refreshPlaylists(list: List<PlaylistRecord>) {
        val st = target as FilterRepository
        // Fetch entries only for playlists that are not loaded yet
        val missing = list.filter { it.id !in st.state.value }
        if (missing.isNotEmpty()) {
            // Maps each missing playlist id to its result: M3U gives null, STALKER runs
            // FetchChannelBlock on the api dispatcher, and any other type calls fetchEntry.
            val fetched = buildMap {
                missing.forEach { source ->
                    val result = try {
                        when (source.type) {
                            "M3U" -> null
                            else -> when (source.type) {
                                "STALKER" -> withContext(st.api.dispatcher, FetchChannelBlock(0, source.id, null, st.api))
                                else -> st.api.fetchEntry(source.id)
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops, while any other
                        // failure only logs the class name and records null.
                        throw e
                    } catch (e: Exception) {
                        Logging.logger.log(e.javaClass.simpleName)
                        null
                    }
                    // Null results are still put, so that id counts as loaded and is not fetched
                    // again on the next call.
                    put(source.id, result)
                }
            }
            st.state.value = st.state.value + fetched
        }
        // The check runs after the merge, so with two playlists where one was missing, both are
        // now present as keys and the flag becomes false.
        st.flagState.value = list.any { it.id !in st.state.value }
    }

    override suspend fun dispatch(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                // Stylus handwriting is only available from API 34
                val ch = target as ChannelIndex
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ch.inputMethodManager().startStylusHandwriting(ch.view as View)
                }
            }
            1 -> invokeStage(value as StreamRequest)
            2 -> (target as StageProvider).process(value)
            3 -> {
                val store = target as PagingObserver
                val pb = store.pagingStore
                // An invalid source cancels through the exception. Otherwise refresh runs only
                // while refreshPending is set, and the flag is read here but not cleared.
                if (pb.source.invalid) throw CancellationException("PagingSource is invalid")
                if (store.refreshPending.get()) pb.refresh()
            }
            4 -> (target as SaveStore).sink.send(value ?: FailureForm.nullValue)
            5 -> {
                (target as ErrorHolder).element = value
                // Because of this throw, dispatch never returns normally for tag 5.
                throw ResetException(this)
            }
            6 -> prefetchById(value as Long?)
            7 -> (target as StateHolderOwner).state.setValue(value)
            8 -> tryRun(value as RequestHolder)
            // Tags 9 and 10 ignore the value. Any tag above 11, or a negative one, sets the value
            // on a MutableStateHolder target.
            9 -> (target as Subscriber).unsubscribe(Unit)
            10 -> (target as Refresher).refresh()
            11 -> refreshPlaylists(value as List<PlaylistRecord>)
            else -> (target as MutableStateHolder).setValue(value)
        }
    }
}
