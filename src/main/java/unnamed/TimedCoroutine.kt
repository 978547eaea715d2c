/*
 * Refreshes the repository's DAO by mode: 0 is live, 1 is by id, and anything else is access, each
 * with the timeout.
 */
package unnamed

internal suspend fun timedCoroutine(mode: Byte, repository: ChannelRepository, timeoutMillis: Long) {
    when (mode.toInt()) {
        0 -> repository.dao.refreshLive(timeoutMillis)
        1 -> repository.dao.refreshById(timeoutMillis)
        else -> repository.dao.refreshAccess(timeoutMillis)
    }
}
