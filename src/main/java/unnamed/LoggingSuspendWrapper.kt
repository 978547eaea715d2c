/*
 * Registers (variant 0) or unregisters (any other variant) itemId for the session's ownerId
 * through the session's api, logging rather than throwing any failure except cancellation, and
 * always returns Unit.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class LoggingSuspendWrapper(
    @JvmField val session: SyncSession,
    @JvmField val itemId: Long,
    @JvmField val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val api = session.api
            val id = itemId
            val owner = session.ownerId
            when (variant.toInt()) {
                0 -> api.register(id, owner)
                else -> api.unregister(id, owner)
            }
        } catch (ce: CancellationException) {
            // This catch sits before the Exception catch so cancellation still propagates instead
            // of being logged and swallowed.
            throw ce
        } catch (e: Exception) {
            // only the exception type is logged
            AppLog.logger.warn(e.javaClass.simpleName)
        }
        return Unit
    }
}
