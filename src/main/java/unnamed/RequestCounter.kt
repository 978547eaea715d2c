/*
 * Decides whether a host may be contacted by lower-casing it and checking two sets. The first is
 * the stored playlists' host keys, which are swapped atomically as a whole set. The second is a
 * concurrent set of hosts that grows as they are added.
 */
package unnamed

import java.net.URI
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * The hosts of the user's own sources (ServiceFactory case 10, one instance shared by the main
 * client's pool, CheckedInterceptor and SessionCookieJar). PlaylistCache (which names it
 * IndexState) rebuilds [keys] from the playlists' URLs and [add]s hosts learnt while loading them.
 * Cleartext (http://) requests and cookies are allowed only for these hosts.
 */
class RequestCounter : HostPolicy {
    /** Host keys of the stored playlists (see [key]); replaced whole on each rebuild. */
    val keys = AtomicReference<Set<String>>(emptySet())

    /** Per-host notes of the client (hosts that needed the DNS fallback); cleared with each rebuild. */
    val statuses = AtomicReference<List<String>>(emptyList())

    /**
     * Nothing in this class removes hosts from this set, so hosts added here survive any
     * replacement of keys.
     */
    private val added = ConcurrentHashMap.newKeySet<String>()

    /** A host met while loading a playlist (an Xtream server's stream host, a portal). */
    fun add(host: String) {
        added.add(host.lowercase(Locale.ROOT))
    }

    override fun isAllowed(host: String): Boolean {
        val h = host.lowercase(Locale.ROOT)
        // Both sides are stored and compared in lower case, so EXAMPLE.com and example.com match.
        return h in keys.get() || h in added
    }

    companion object {
        /** The host key of a URL or a bare host: the host, lower-cased. */
        @JvmStatic
        fun key(url: String): String {
            val host = try {
                // URI gives a null host for a bare host or a string without an authority, and
                // throws on illegal characters; both cases fall through to the string fallback
                // below.
                URI(url.trim()).host
            } catch (e: Exception) {
                null
            }
            return (host ?: url.trim().substringBefore('/').substringBefore(':')).lowercase(Locale.ROOT)
        }
    }
}
