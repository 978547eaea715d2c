/*
 * Runs a ProfileKidsUpdater with the duration and force flag inside a suspending transaction on
 * the store's DAO database.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class StoreRefresher(private val store: FailureResult3, private val durationMs: Long, private val force: Boolean) {
    suspend operator fun invoke(block: CoroutineScope) {
        DbTransactions.performSuspending(store.dao.database, false, true, ProfileKidsUpdater(durationMs, force))
    }
}
