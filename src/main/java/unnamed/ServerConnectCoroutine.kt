/*
 * Adds an account by connecting to a server address the user entered. connect normalizes the
 * address, builds https and http candidates, and rejects an account that is already known. It then
 * probes each candidate in turn through NetworkCalls.probe with a ChannelApiRequest and authorizes
 * on the first that answers. Failures it detects surface as an AccountException carrying an
 * AccountError, and api.refreshAll runs after probing whether it succeeds or fails.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class ServerConnectCoroutine(
    val server: String,
    val username: String,
    val accountId: String?,
    val api: ChannelApi,
    val challenge: String?,
    val password: String
) {

    suspend fun connect(): Any? {
        val input = server.trim()
        // Normalizes the entered address to scheme://host[/path], or null if it is not a usable http(s) address.
        val serverUrl = run normalize@{
            if (input.isEmpty() || input.any { it.isWhitespace() || it.isISOControl() }) return@normalize null
            val withScheme = if (!input.contains("://")) "http://$input" else input
            val schemeEnd = withScheme.indexOf("://")
            val scheme = (if (schemeEnd == -1) withScheme else withScheme.substring(0, schemeEnd)).lowercase()
            if (scheme != "http" && scheme != "https") return@normalize null
            var rest = withScheme.substringAfter("://").substringBefore('?').substringBefore('#').trimEnd('/')
            // A matching suffix is stripped along with any slash before it, keeping only what
            // precedes it.
            val suffix = ServerUrls.knownPathSuffixes.firstOrNull { rest.endsWith(it, ignoreCase = true) }
            if (suffix != null) {
                rest = rest.dropLast(suffix.length).trimEnd('/')
            }
            val authority = rest.substringBefore('/')
            // Anything up to the last @ in the authority is removed, keeping the host part and the
            // path.
            if (authority.contains('@')) {
                rest = authority.substringAfterLast('@') + rest.removePrefix(authority)
            }
            val normalized = "$scheme://$rest"
            // Only the part before the first slash is checked as a host; a rejected host leaves
            // serverUrl null.
            if (ServerUrls.isValidHost(rest.substringBefore('/'))) normalized else null
        }

        // An explicit https address is tried only over https; otherwise https is tried first and
        // http second on the same authority.
        val urls = serverUrl
            ?.substringAfter("://")
            ?.let { authority ->
                if (serverUrl?.startsWith("https://") == true) listOf("https://$authority")
                else listOf("https://$authority", "http://$authority")
            }
            .orEmpty()

        // A null serverUrl yields no candidates and thus INVALID_SERVER; the duplicate check and
        // host release use the canonical form of the first candidate.
        val normalizedServerUrl = urls.firstOrNull()?.let(ServerUrls::canonicalUrl)
            ?: throw AccountException(AccountError.INVALID_SERVER, 0)

        val usernameInput = username.trim()
        val accountIdInput = accountId?.trim()?.takeIf { it.isNotEmpty() }

        if (api.findAccount(normalizedServerUrl, usernameInput) != null) {
            throw AccountException(AccountError.DUPLICATE, 0)
        }

        // This and the duplicate check run before the try, so a rejection here skips the
        // refreshAll in finally.
        api.hostTracker.releaseHost(normalizedServerUrl)

        try {
            var lastError: Exception? = null
            for (url in urls) {
                // The protocol code passed to probe follows the candidate's scheme.
                val protocol = if (url.startsWith("https://", ignoreCase = true)) 1 else 3

                val info: LoadResult = try {
                    NetworkCalls.probe(
                        protocol,
                        ChannelApiRequest(api, url, usernameInput, password, accountIdInput, null, 4)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: AuthenticationException) {
                    throw AccountException(AccountError.INVALID_CREDENTIALS, 0)
                } catch (e: ConnectionLimitException) {
                    throw AccountException(AccountError.CONNECTION_LIMIT, 0)
                } catch (e: Exception) {
                    // Remember the failure and try the next address.
                    lastError = e
                    continue
                }

                // An inactive status also stops without trying the remaining candidates.
                if (ChannelApi.inactiveStatuses.contains(info.status)) throw AccountException(AccountError.ACCOUNT_INACTIVE)

                // A null or blank challenge is passed as an empty key.
                val challengeKey = challenge?.trim()?.takeIf { it.isNotEmpty() } ?: ""

                // The first candidate that answers decides the result, so a working https address
                // is used before http is tried.
                return api.authorize(challengeKey, url, usernameInput, password, accountIdInput, info)
            }

            // Reached only when every candidate failed with some other exception; the last one
            // decides between a bad response and an unreachable server.
            throw AccountException(
                if (lastError is ResponseFormatException) AccountError.INVALID_RESPONSE else AccountError.UNREACHABLE,
                0
            )
        } finally {
            // Runs after success and after every exception thrown inside the try.
            api.refreshAll()
        }
    }

}

/** The probe of one address: the Xtream auth answer (player_api.php without an action). */
class ChannelApiRequest(
    private val api: ChannelApi,
    private val url: String,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") accountId: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> LoadResult {
    /**
     * Of the constructor values, only url, username and password reach the fetch, with null as its
     * last argument.
     */
    override suspend fun invoke(): LoadResult = api.settings.fetchAccountInfo(url, username, password, null)
}
