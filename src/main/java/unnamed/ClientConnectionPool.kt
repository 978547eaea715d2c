/*
 * Resolves host names with the system resolver and tries two DNS-over-HTTPS resolvers in turn only
 * when that throws UnknownHostException while the fallback setting is on. A coroutine started at
 * construction copies the setting into a flag that lookup reads without suspending. Each host a
 * fallback answered is added once to the request counter's statuses.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Dns

/**
 * The main client's DNS (ServiceFactory case 9, HttpClientBuilder.connectionPool): the system
 * resolver, and when it fails and the dns_fallback setting is on, DNS over HTTPS (dns.google,
 * then cloudflare-dns.com, reached through their fixed bootstrap addresses, 5/5/8 s timeouts).
 * Hosts that needed the fallback are noted in the request counter's statuses.
 */
class ClientConnectionPool(private val hosts: RequestCounter, settings: ScopedSettings) : Dns {
    /**
     * The settings coroutine writes it and lookup threads read it, so volatile makes each change
     * visible to them.
     */
    @Volatile
    private var fallbackEnabled = false

    /**
     * Built on first use, so the resolvers' HTTP client exists only once a fallback is needed.
     */
    private val resolvers: List<DnsResolver> by lazy {
        val builder = HttpClientBuilder()
        builder.timeout(5L, TimeUnit.SECONDS)
        builder.connectTimeout = Durations.of(5L, TimeUnit.SECONDS)
        builder.readTimeout = Durations.of(8L, TimeUnit.SECONDS)
        val client = HttpClient(builder)
        listOf(
            DnsResolvers.create(client, "https://dns.google/dns-query", "8.8.8.8", "8.8.4.4"),
            DnsResolvers.create(client, "https://cloudflare-dns.com/dns-query", "1.1.1.1", "1.0.0.1"),
        )
    }

    init {
        // A null or false setting leaves the fallback off.
        settings.scope.launch { settings.settings.dnsFallback.collect { fallbackEnabled = it == true } }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            if (!fallbackEnabled) throw e
            for (resolver in resolvers) {
                // A failure or an empty answer from one resolver moves on to the next; if all of
                // them fail, the system resolver's exception is rethrown.
                val found = runCatching { resolver.lookup(hostname) }.getOrNull()
                if (!found.isNullOrEmpty()) {
                    hosts.statuses.updateAndGet { if (hostname in it) it else it + hostname }
                    return found
                }
            }
            throw e
        }
    }
}
