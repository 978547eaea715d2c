/*
 * Runs one sync job: adds jobId to the scheduler's stateFlow, picks a sync path by playlist kind,
 * and removes the id again when finished. The first call in each path decides success, while later
 * calls are wrapped in runCatching. Cancellation is rethrown, InternalCancelException and
 * IllegalStateException are ignored, and other exceptions are reported before the job is queued
 * again.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.jobRetryCoroutine(
    jobId: Long,
    worker: PlaylistSyncScheduler,
    retry: Boolean,
) {
    val state = worker.stateFlow
    // This loop retries until compareAndSet succeeds, so a concurrent update made between the read
    // and the write is not lost.
    while (true) {
        val cur = state.value
        if (state.compareAndSet(cur, cur + jobId)) break
    }
    try {
        // Only the first step of each branch is required; the follow-up steps are best effort.
        when {
            worker.isM3u(jobId) -> {
                worker.mainDispatcher.get().performSync(jobId, retry)
                runCatching { worker.databaseDispatcher.get().syncEpgSerialized(jobId) }
            }
            worker.isStalker(jobId) -> {
                worker.defaultDispatcher.get().syncLiveLocked(jobId, retry)
                if (worker.hasVod(jobId)) runCatching { worker.defaultDispatcher.get().syncVodLocked(jobId, retry) }
            }
            else -> {
                worker.ioDispatcher.get().runLocked(jobId, retry)
                runCatching { worker.databaseDispatcher.get().syncEpgSerialized(jobId) }
                if (worker.hasVod(jobId)) runCatching { worker.networkDispatcher.get().syncVod(jobId, retry) }
                if (worker.hasSeries(jobId)) runCatching { worker.computeDispatcher.get().syncSeriesLocked(jobId, retry) }
            }
        }
    } catch (ce: CancellationException) {
        // The exception is rethrown so that the enclosing scope still sees the cancellation.
        throw ce
    } catch (_: InternalCancelException) {
    } catch (_: IllegalStateException) {
    } catch (e: Exception) {
        TaggedDispatcher.fanOutPrimary(e.javaClass.simpleName)
        // Failures not caught by the earlier handlers lead to a retry, with the same jobId and
        // retry flag.
        worker.enqueueLiveSync(jobId, retry)
    } finally {
        // Because this runs in finally, the id leaves stateFlow on success, on a swallowed or
        // reported error, and on cancellation.
        suspend fun releaseJob(scheduler: PlaylistSyncScheduler, id: Long) {
            scheduler.stateFlow.update { it - id }
        }
        releaseJob(worker, jobId)
    }
}
