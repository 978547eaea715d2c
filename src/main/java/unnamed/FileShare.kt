/*
 * Serves one file over the local network. share starts a coroutine that finds a LAN address,
 * starts the embedded server with the file, builds a QR code for the link and publishes both, then
 * tears them down after the wait. Only one share runs at a time: share and unshare cancel the
 * running job and stop the server, and onCleared stops it when the view model goes.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmbeddedServerHost as UploadServer

/** The file a phone may download (a crash report): its name and bytes. */
class FileShareRequest(@JvmField val name: String, @JvmField val content: ByteArray)

/**
 * The crash report's send: the embedded server on this device's LAN address serves the file at
 * /{token}/file (SuspendWorker's shareFile, whose body moved here), shown as an address and a QR
 * code for five minutes; [failed] when no address or server could be had.
 */
class FileShareViewModel(val context: Context) : ViewModel() {
    /**
     * Set true when no address is found or the server fails to start; share resets it, but unshare
     * does not.
     */
    val failed = MutableStateFlow(false)
    val shareUrl = MutableStateFlow<String?>(null)
    val qrCode = MutableStateFlow<QrImage?>(null)
    var server: UploadServer? = null
    private var job: Job? = null
    /**
     * The name from the last share call, which unshare compares against.
     */
    private var sharedName: String? = null

    /** Shares [request], ending an earlier share first. */
    fun share(request: FileShareRequest) {
        // The old job is cancelled and its server stopped before the new job is launched.
        job?.cancel()
        stopServer()
        failed.value = false
        sharedName = request.name
        job = viewModelScope.launch { shareFile(request) }
    }

    /** Ends the share of the file [name] (a deleted report): its server stops, its address and QR code go. */
    fun unshare(name: String) {
        // A different name, or no share yet, changes nothing; sharedName itself is kept either
        // way.
        if (sharedName != name) return
        job?.cancel()
        stopServer()
        shareUrl.value = null
        qrCode.value = null
    }

    /**
     * Calling this again with no server does nothing.
     */
    fun stopServer() {
        server?.stop()
        server = null
    }

    override fun onCleared() = stopServer()

    /**
     * Runs on the view model's scope: address lookup and server start go to IO, QR generation goes
     * to Default, and the result is always Unit.
     */
    suspend fun shareFile(request: FileShareRequest): Any? {
        val viewModel = this
        val address = withContext(
            Dispatchers.IO,
            AddressLookup(2, null, 3) as suspend CoroutineScope.() -> Any?
        ) as LocalAddress?
        if (address == null) {
            // Without a local network address no server is started.
            viewModel.failed.value = true
            return Unit
        }
        val profile = deviceProfile(viewModel.context)
        // The index form takes no logins here; the file route serves the request's file.
        val handler = object : ServerHandler { override suspend fun accept(value: Any?) = profile.invalidMessage }
        val file = object : ServerTask { override fun get() = SharedFile(request.name, request.content) }
        val server = UploadServer(address, profile, handler, null, null, file, null, null, 0)
        // Stored before the start call, so a share or unshare during startup can stop this server.
        viewModel.server = server
        val baseUrl = try {
            withContext(
                Dispatchers.IO,
                ServerStartTask(server, null, 1) as suspend CoroutineScope.() -> Any?
            ) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the exception's class name is logged, not its message.
            AppLog.logger.log(e.javaClass.simpleName)
            viewModel.failed.value = true
            return Unit
        }
        // The served link is the base URL returned by the start call, with /file appended.
        val url = "$baseUrl/file"
        // QR encoding runs on Default, since it is CPU work rather than IO.
        val qrCode = withContext(
            Dispatchers.Default,
            QrCodeTask(url, null, 1) as suspend CoroutineScope.() -> Any?
        ) as QrImage
        viewModel.shareUrl.value = url
        viewModel.qrCode.value = qrCode
        // The share link stays valid for five minutes.
        delay(300000L)
        // Reached only if the wait completes; a job cancelled during the delay stops there and
        // skips this cleanup.
        viewModel.stopServer()
        // Only clear the link if no newer share has replaced it during the wait.
        if (viewModel.shareUrl.value == url) {
            viewModel.shareUrl.value = null
            viewModel.qrCode.value = null
        }
        return Unit
    }
}
