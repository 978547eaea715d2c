/*
 * Keeps cookies in memory and applies them through an interceptor. For an allowed host, it
 * attaches that host's unexpired cookies that match the URL, unless the request already carries a
 * Cookie header. It then stores, replaces or removes cookies according to the response's
 * Set-Cookie headers. Cookies are grouped by exact host name, and requests to other hosts pass
 * through untouched.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The main client's cookies (a network interceptor, ServiceFactory case 9): kept in memory for the
 * app's run and only for the hosts of the user's own sources ([hosts]); a request that carries its
 * own Cookie header (a Stalker portal's mac=...) is left as it is.
 */
class SessionCookieJar(private val hosts: RequestCounter) : RequestInterceptor {
    private val jar = ConcurrentHashMap<String, Map<String, Cookie>>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        if (!hosts.isAllowed(url.host)) return chain.proceed(request)
        val now = System.currentTimeMillis()
        // Expired cookies are skipped when read, but stay in the map until a later response for
        // the host replaces or removes them.
        val stored = jar[url.host].orEmpty().values.filter { it.expiresAt > now && it.matches(url) }
        val sent = if (stored.isEmpty() || request.header("Cookie") != null) request
        else request.newBuilder().header("Cookie", stored.joinToString("; ") { "${it.name}=${it.value}" }).build()
        val response = chain.proceed(sent)
        val received = Cookie.parseAll(url, response.headers)
        if (received.isNotEmpty()) {
            // compute updates one host's map atomically, so concurrent responses for the same host
            // do not lose each other's cookies.
            jar.compute(url.host) { _, old ->
                val merged = LinkedHashMap(old.orEmpty())
                for (cookie in received) {
                    // A received cookie that is already expired, e.g. sent with Max-Age=0, deletes
                    // the stored cookie of that name. Any other received cookie replaces the
                    // stored one by name alone, even if its path or domain differs.
                    if (cookie.expiresAt <= now) merged.remove(cookie.name) else merged[cookie.name] = cookie
                }
                merged
            }
        }
        return response
    }
}
