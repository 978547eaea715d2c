package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Starts a sync for [recordId] when the manager is ready, syncing is enabled and the mode is not 1;
 * otherwise the record is handed to the skipped records.
 */
internal fun startSyncJob(
    manager: SyncManager,
    recordId: Long
): suspend CoroutineScope.() -> Unit = {
    val settings = manager.settings
    // Failures other than cancellation are logged and treated as "do not start".
    val shouldStart = try {
        // The conditions are read in order and stop at the first false, so later flows are not
        // collected.
        manager.conditions.readyFlow.first() &&
            settings.enabledFlow().first() &&
            settings.modeFlow().first() != 1
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the job stays cancelled rather than falling back to skipping
        // the record.
        throw e
    } catch (e: Exception) {
        // Only the exception class name is logged, not its message.
        uy7.a.f(e.javaClass.simpleName)
        false
    }
    if (shouldStart) {
        // The trigger is fired before the record id is published.
        manager.syncTrigger.l(null)
        manager.syncRecordId.value = recordId
    } else {
        manager.skippedRecords.n(recordId)
    }
}

/**
 * Requests a refresh when syncing is enabled and the mode is not 1; [recordId] is published
 * in either case.
 */
internal fun startRefreshJob(
    manager: SyncManager,
    recordId: Long
): suspend CoroutineScope.() -> Unit = {
    val settings = manager.settings
    // Failures other than cancellation are treated as "do not refresh".
    val shouldRefresh = try {
        // The mode flow is read only when syncing is enabled.
        settings.enabledFlow().first() &&
            settings.modeFlow().first() != 1
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of continuing without a refresh.
        throw e
    } catch (e: Exception) {
        false
    }
    if (shouldRefresh) {
        manager.refreshTrigger.l(null)
        manager.refreshRequested.value = true
    }
    manager.refreshRecordId.value = recordId
}
