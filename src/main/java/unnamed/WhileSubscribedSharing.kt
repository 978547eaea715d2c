package unnamed

/**
 * The settings of a while-subscribed sharing start (kotlinx.coroutines' SharingStarted.WhileSubscribed):
 * how long to wait after the last subscriber before stopping, and how long the replay cache then
 * lives. [expire] reads them.
 */
class WhileSubscribedSharing(val stopTimeoutMillis: Long, val replayExpirationMillis: Long)
