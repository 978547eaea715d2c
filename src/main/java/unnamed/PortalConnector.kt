/*
 * Adds a Stalker-style portal as a playlist. It normalizes and checks the server address and MAC,
 * rejects a portal that is already stored, and authenticates with the client. It then stores the
 * encrypted credentials as a playlist row, caches the portal under the new id and sets up its
 * syncs. Every failure surfaces as a PortalException with a PortalError. The extension members
 * below are the names that this flow uses for the cache and the scheduler.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException

class PortalConnector(
    val serverInput: String,
    val serverUrl: String,
    val login: String,
    val password: String,
    val cache: PlaylistCache,
    val nameInput: String?,
    val fallbackLabel: String?,
) {
    /**
     * Returns the id of the new playlist row.
     */
    suspend operator fun invoke(): Long {
        // Only http(s) addresses are accepted; query, fragment, trailing slashes
        // and a trailing load.php endpoint are stripped from the stored address.
        val server = run {
            var url = serverInput.trim()
            if (url.isEmpty()) return@run null
            if (url.any { it.isWhitespace() || Character.isISOControl(it) }) return@run null
            if (!url.contains("://")) url = "http://$url"
            val schemeEnd = url.indexOf("://")
            val scheme = (if (schemeEnd == -1) url else url.substring(0, schemeEnd))
                .lowercase(Locale.ROOT)
            if (scheme != "http" && scheme != "https") return@run null
            var path = url.substringAfter("://", url)
                .substringBefore('?')
                .substringBefore('#')
                .trimEnd('/')
            // The list is checked in order and stops at the first match;
            // "example.com:8080/server/load.php/" becomes "example.com:8080".
            for (suffix in listOf("/server/load.php", "/c/server/load.php")) {
                if (path.endsWith(suffix, ignoreCase = true)) {
                    path = path.dropLast(suffix.length).trimEnd('/')
                    break
                }
            }
            val host = path.substringBefore('/')
            val match = ServerAddress.hostPattern.matchEntire(host) ?: return@run null
            // a missing port is fine, a given one has to be a valid TCP port
            val port = match.groupValues[3].removePrefix(":").toIntOrNull(10)
            if (port == null || port in 1..65535) "$scheme://$path" else null
        } ?: throw PortalException(PortalError.INVALID_SERVER, 0)
        // The MAC is uppercased before the check and the duplicate lookup, so "aa:bb..." and
        // "AA:BB..." count as the same portal.
        val mac = serverUrl.trim().uppercase(Locale.ROOT)
        if (!MacAddress.pattern.matches(mac.trim()))
            throw PortalException(PortalError.INVALID_CREDENTIALS, 0)
        val user = login.trim()
        val pass = password.trim()

        // Duplicates are found by server plus MAC before any network call is made.
        cache.findPortal(server, mac)?.let {
            throw PortalException(PortalError.DUPLICATE, 0)
        }

        // A blank name becomes null, so an empty field is never stored as a name.
        val name = nameInput?.trim()?.ifEmpty { null }
        ErrorLogKt.lookup(server)?.let { cache.labels.add(it) }
        // endUpdate runs after success or after any failure from here on. Errors thrown above this
        // point, such as an invalid server, MAC or duplicate, skip it.
        try {
            try {
                cache.client.authenticate(server, mac, user, pass, name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: AuthRejectedException) {
                throw PortalException(PortalError.INVALID_CREDENTIALS, 0)
            } catch (e: ConnectionLimitException) {
                throw PortalException(PortalError.CONNECTION_LIMIT, 0)
            } catch (e: MalformedResponseException) {
                throw PortalException(PortalError.INVALID_RESPONSE, 0)
            } catch (e: Exception) {
                throw PortalException(PortalError.UNREACHABLE, 0)
            }
            val cfg = XtreamCredentials(listOf(server), "", "", server, mac, user, pass)
            // The label comes from the fallback text if it is not blank, else from the host
            // lookup, else "Stalker".
            val channelName = fallbackLabel?.trim()?.ifEmpty { null }
                ?: ErrorLogKt.lookup(server)
                ?: "Stalker"
            // The credentials are serialized to JSON and encrypted, so only the encrypted bytes go
            // into the row.
            val encoded = cache.cipher.encrypt(
                cache.json.encodeToString(XtreamCredentials.serializer(), cfg).encodeToByteArray()
            )
            val id = cache.dao.insert(
                PlaylistEntity(
                    0L,
                    channelName,
                    "STALKER",
                    encoded,
                    name,
                    "ts",
                    0,
                    !server.lowercase(Locale.ROOT).startsWith("https://"),
                    System.currentTimeMillis(),
                    null
                )
            )
            // The portal is cached in memory under the id that the insert returned.
            cache.portals[id] = ChannelInfo2(id, server, mac, user, pass, name)
            // The first sync is queued, any earlier periodic sync is cancelled, and a new one is
            // scheduled with 12 as intervalHours.
            cache.syncQueue.enqueue(id)
            KsLiveSync.reset(cache.scheduler, id)
            cache.scheduler.schedule(id, 12L)
            return id
        } finally {
            cache.endUpdate()
        }
    }
}

// PlaylistCache and the scheduler under the names this flow calls.
suspend fun PlaylistCache.findPortal(url: String, mac: String): Long? = findStalkerEntry(url, mac)

/** The hosts being imported (allowed before their playlist is stored). */
val PlaylistCache.labels: RequestCounter get() = indexState

val PlaylistCache.client: PortalClient get() = store

val PlaylistCache.dao: EpgSource get() = source

/**
 * Portals are keyed by playlist id and filled by the add flow.
 */
val PlaylistCache.portals get() = stalkerById

val PlaylistCache.syncQueue: PlaylistSyncScheduler get() = counter

/** Ends an add: the host index is rebuilt from the stored playlists. */
fun PlaylistCache.endUpdate() = finishImport()


/** Queues the new portal's first sync. */
fun PlaylistSyncScheduler.enqueue(playlistId: Long) = enqueueLiveSync(playlistId, false)

fun PlaylistSyncScheduler.schedule(playlistId: Long, intervalHours: Long) = schedulePeriodicSync(playlistId, intervalHours)

/** Drops an earlier periodic sync of the playlist before the new one is scheduled. */
object KsLiveSync {
    @JvmStatic
    fun reset(scheduler: PlaylistSyncScheduler, playlistId: Long) = scheduler.cancelRefresh(playlistId)
}
