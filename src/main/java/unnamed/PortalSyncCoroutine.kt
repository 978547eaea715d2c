/*
 * Drives the provider's scroll node for one playlist id: main 0 runs a ScrollCommand in the
 * user-input scope, 1 settles a fling with true, and any other value settles it with false.
 */
package unnamed

internal class PortalSyncCoroutine(
    private val provider: RoutingHost,
    private val playlistId: Long,
    private val main: Byte,
) {
    suspend fun run() {
        when (main.toInt()) {
            0 -> {
                provider.scrollNode.runInScope(
                    UserInputScope.UserInput,
                    ScrollCommand(playlistId)
                )
            }
            1 -> { provider.scrollNode.settleFling(playlistId, true) }
            else -> { provider.scrollNode.settleFling(playlistId, false) }
        }
    }
}
