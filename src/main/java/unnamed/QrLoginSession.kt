/*
 * Runs a local login server for one add-playlist flow. start looks up the LAN address, builds an
 * EmbeddedServerHost whose requests go to handler, and publishes the server URL in url. stop can
 * run at any time from another thread, and the stopped flag is checked after each step of start so
 * a late start never leaves a server running or a URL shown.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * AddPlaylistViewModel's phone entry (ShowQr/RetryQr; the view model names it SuspendableSource,
 * a name the tree also gives to coroutine jobs): the embedded server on this device's LAN address,
 * whose index form hands each LoginRequest to [handler] (submitQrRequest: null = added, else the
 * message shown on the phone). [url] is the address the QR code shows, null until the server runs.
 */
class QrLoginSession(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val handler: suspend (LoginRequest) -> String?,
) {
    /**
     * Stays null when no local address is found or when stop ran first.
     */
    val url = MutableStateFlow<String?>(null)

    /**
     * Volatile because start runs in a coroutine while stop may be called from another thread.
     */
    @Volatile
    private var server: EmbeddedServerHost? = null

    @Volatile
    private var stopped = false

    suspend fun start() {
        // If no local address is found, start returns with no server built and url left null.
        val address = withContext(Dispatchers.IO) { AddressLookup(2, null, 4).invoke(this) } as LocalAddress? ?: return
        val accept = object : ServerHandler {
            // Anything other than a LoginRequest reaching the server makes this cast throw
            // ClassCastException.
            override suspend fun accept(value: Any?): Any? = handler(value as LoginRequest)
        }
        val host = EmbeddedServerHost(address, ServerTexts(), accept, null, null, null, null, null, 0)
        // A stop that already ran means the host is dropped here before it is ever stored.
        if (stopped) return
        server = host
        // The URL is built off the main thread, and stopped is read again afterwards because stop
        // may run during this call.
        val address2 = withContext(Dispatchers.IO) { host.buildServerUrl() }
        // A stop during the start finds no engine yet: the server is stopped here instead.
        if (stopped) host.stop() else url.value = address2
    }

    /**
     * The flag is set before the server is read, so a start that is still running sees it at its
     * next check.
     */
    fun stop() {
        stopped = true
        server?.stop()
        server = null
        url.value = null
    }
}
