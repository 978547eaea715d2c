/*
 * Runs a phone transfer session. The view model finds a LAN address and starts the embedded server
 * with a handler that adds playlists a phone submits, plus a provider for the stored export. It
 * then draws the server URL as a QR code and publishes each step through state. Next it polls the
 * server's queue for uploaded backups every half second until the session ends, and stops the
 * server. onCleared also stops it, so the server must be stored in server before it starts.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmbeddedServerHost as UploadServer

/** The phone transfer's server session (startPhoneUpload): its address, QR code, expiry and status. */
enum class UploadStatus { WAITING, NO_NETWORK, FAILED, EXPIRED }

/**
 * All defaults give an empty session: no URL or QR code, expiresAt 0 and a null status. This is
 * what the screen sees before startPhoneUpload updates it.
 */
data class UploadSession(
    val url: String? = null, val qrCode: QrImage? = null, val expiresAt: Long = 0L, val status: UploadStatus? = null, val hasExport: Boolean = false,
)

data class PhoneOnboardingState(val upload: UploadSession = UploadSession())

/** A QR code as a bitmap (zxing's QRCodeWriter). */
class QrImage(@JvmField val bitmap: Bitmap)

/** Draws [text]'s QR code off the main thread (kinds 2 and 3: the two upload screens). */
class QrCodeTask(private val text: String, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Encodes the text into a 256 by 256 bit matrix. Each set module becomes an opaque black
        // pixel and each clear one an opaque white pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // Pixels are set one at a time, about 65,536 calls for a 256 by 256 matrix; the caller
        // runs this on Dispatchers.Default.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        return QrImage(bitmap)
    }
}

/** The server's page texts for this device. */
fun deviceProfile(@Suppress("UNUSED_PARAMETER") context: Context): ServerTexts = ServerTexts()

/** The backup the phone may download (GET /{token}/backup): none until one is kept here. */
class ExportStore {
    // Volatile, so the server's provider, which reads the value through lastExport, sees the
    // latest assignment from any thread.
    @Volatile
    var export: ByteArray? = null

    fun lastExport(): Any? = export
}

/**
 * The backup transfer page's phone side: the embedded server on this device's LAN address, whose
 * index form adds what the phone sends (an M3U address, an Xtream or Stalker login); a backup it
 * posts to /restore waits in [download] for its passphrase.
 */
class PhoneOnboardingViewModel(val context: Context, private val cache: PlaylistCache, private val backups: LiveSyncRepository? = null) : ViewModel() {
    /**
     * Every update replaces or copies the whole upload session, so readers always see one complete
     * UploadSession.
     */
    val state = MutableStateFlow(PhoneOnboardingState())
    /** The backup a phone sent, waiting for its passphrase (PlayerCommandHandler case 2). */
    val download = MutableStateFlow<Download?>(null)
    /**
     * There is one store per view model. The server's provider reads it on each request, so an
     * export kept later is still served.
     */
    val exportStore = ExportStore()
    var server: UploadServer? = null

    init {
        // Starting in init ties the session to viewModelScope, so clearing the view model cancels
        // the polling loop with it.
        viewModelScope.launch { startPhoneUpload() }
    }

    /** A phone's LoginRequest: null when added, else the app's message the phone shows. */
    suspend fun submitFromPhone(value: Any?): Any? {
        val request = value as LoginRequest
        // A blank or all-space note becomes null.
        val note = request.playlistNote.trim().ifEmpty { null }
        return try {
            // Any type other than m3u or stalker, including an unknown one, is added as an Xtream
            // login.
            when (request.type) {
                "m3u" -> cache.addM3uPlaylist(request.username, note, request.serverUrl)
                "stalker" -> cache.addStalkerPlaylist(request.username, request.password, request.playlistName, "", note, request.serverUrl)
                else -> cache.addXtreamPlaylist(request.username, request.password, note, request.serverUrl, request.playlistName)
            }
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the general catch, so a cancelled add never turns
            // into an error message.
            throw e
        } catch (e: ResetException) {
            // The add form's message for the error (submitQrRequest's wording for a portal or a login).
            val error = AddPlaylistViewModel.mapError(e.kind)
            // Stalker requests map the same error through their own message resource; every other
            // type uses errorMessageRes.
            context.getString(if (request.type == "stalker") stalkerErrorMessageRes(error) else errorMessageRes(error))
        } catch (e: Exception) {
            // Only the exception's class name is logged, and the phone gets the generic
            // unknown-error text.
            AppLogger.log(e.javaClass.simpleName)
            context.getString(R.string.error_unknown)
        }
    }

    fun stopServer() {
        // Clearing the field after stop makes a second call do nothing.
        server?.stop()
        server = null
    }

    override fun onCleared() = stopServer()

    suspend fun startPhoneUpload(): Any? {
        val address = withContext(
            Dispatchers.IO,
            AddressLookup(2, null, 4) as suspend CoroutineScope.() -> Any?
        ) as LocalAddress?
        val viewModel = this
        // Without a LAN address no server is created, and the session shows NO_NETWORK.
        if (address == null) {
            viewModel.state.update { it.copy(upload = UploadSession(status = UploadStatus.NO_NETWORK)) }
            return Unit
        }
        val server = UploadServer(
            address, deviceProfile(viewModel.context), object : ServerHandler { override suspend fun accept(value: Any?) = submitFromPhone(value) },
            null, object : Provider3 { override fun invoke() = exportStore.lastExport() }, null, null, null, 0x100
        )
        // The server is stored before it starts, so onCleared's stopServer reaches it while start
        // is still running or after start has failed.
        viewModel.server = server
        val url = try {
            withContext(
                Dispatchers.IO,
                ServerStartTask(server, null, 2) as suspend CoroutineScope.() -> Any?
            ) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            // A failed start publishes only the FAILED status; no URL or QR code is shown.
            viewModel.state.update { it.copy(upload = UploadSession(status = UploadStatus.FAILED)) }
            return Unit
        }
        val qrCode = withContext(
            Dispatchers.Default,
            QrCodeTask(url, null, 2) as suspend CoroutineScope.() -> Any?
        ) as QrImage
        // hasExport is read once here. An export kept later still downloads, but hasExport keeps
        // the value it had at this moment.
        val hasExport = viewModel.exportStore.export != null
        // expiresAt is now plus 300,000 ms; the loop below waits the same span, 600 polls of 500
        // ms each.
        viewModel.state.update {
            it.copy(
                upload = UploadSession(
                    url, qrCode, System.currentTimeMillis() + 300000L, UploadStatus.WAITING, hasExport
                )
            )
        }
        // The upload link stays valid for five minutes; a backup the phone sends meanwhile waits for its passphrase.
        repeat(600) {
            (server.pendingQueue.poll() as? UploadedBackup)?.let { download.value = Download(it.bytes, backups) }
            // Each 500 ms tick takes at most one queued backup, and a newer one replaces any
            // Download still waiting.
            delay(500L)
        }
        // The server is stopped after the wait whatever the upload outcome, and the status then
        // always becomes EXPIRED.
        server.stop()
        // Copying the current upload keeps the URL, QR code and hasExport visible while only the
        // status turns EXPIRED.
        viewModel.state.update { it.copy(upload = it.upload.copy(status = UploadStatus.EXPIRED)) }
        return Unit
    }
}
