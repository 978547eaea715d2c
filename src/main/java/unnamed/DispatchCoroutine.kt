/*
 * Runs an id-based action chosen by a byte kind, casting params to the type that kind expects
 * (another type throws ClassCastException). Kind 1 launches kind 6 only when the index has no
 * "epg" entry for the id. Kind 6, like any unlisted kind, marks the id pending, runs a worker,
 * then unmarks it.
 */
package unnamed

import java.util.concurrent.CancellationException

/** Runs the id-based action selected by [kind] for the item [obj]. */
suspend fun startNetworkMonitor(kind: Byte, obj: Long, params: Any) {
    when (kind) {
        0.toByte() -> (params as EpisodeScreen).loader.load(obj)
        1.toByte() -> {
            val it = params as ArchiveContext
            if (it.index.lookup(obj, "epg") == null) {
                val scheduler = it.scheduler
                scheduler.scope.launchTask { startNetworkMonitor(6, obj, scheduler) }
            }
        }
        2.toByte() -> (params as ListingScreen).loader.load(obj)
        3.toByte() -> (params as VideoScreen).openById(obj)

        4.toByte() -> { val it = params as HistoryModel; HistoryModel.open(it, ItemKey(obj), OpenModes.DEFAULT) }
        5.toByte() -> (params as TimerScreen).controller.start(obj)
        else -> { // 6
            val it = params as PlaylistSyncScheduler
            val v = it.pending
            // Mark the id as pending while the worker runs.
            while (true) {
                val value = v.getValue()
                // Retries until the compare-and-set succeeds, so an id added by a concurrent call
                // is not lost.
                if (v.compareAndSet(value, SetOps.plusElement(value, obj))) break
            }
            try {
                it.workerProvider.get().run(obj)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, while the other caught
                // failures are dropped. The finally block unmarks the id in every case.
                throw e
            } catch (e: RequestFailure) {
            } catch (e: IllegalStateException) {
            } catch (e: Exception) {
            } finally {
                while (true) {
                    val cur = v.getValue()
                    if (SetFlowOps.casRemove(obj, cur, v, cur)) break
                }
            }
        }
    }
}
