/*
 * Runs one profile coordinator task: kind 0 refreshes, and any other kind runs cleanup.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProfileSyncJob(val owner: ProfileSyncOwner, val kind: Byte) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val coordinator = owner.coordinator
        when (kind.toInt()) {
            0 -> coordinator.refresher.refresh()
            else -> coordinator.cleaner.cleanup()
        }
    }
}
