package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Request
import tv.bribevik.core.update.DirectInstallReceiver

/** ContextHolder2 (context and the bare update OkHttpClient, ServiceFactory case 37) is the APK downloader. */
typealias ApkDownloader = ContextHolder2

/** Never more than 60 MiB, whatever size a policy declares. */
const val MAX_APK_BYTES = 62914560L

/**
 * DirectUpdateCoroutine case 1: GETs the APK into cache/bribevik-direct-update.apk, at most
 * min(declared size, 60 MiB), reporting progress against the declared size.
 */
fun ApkDownloader.download(release: UpdateRelease, listener: ProgressListener): DownloadResult {
    // A declared size of zero or less leaves no limit, and the download is refused.
    if (release.size <= 0L || !UpdateUrls.isAllowed(release.url)) return DownloadFailed(UpdateError.INVALID_POLICY)
    val limit = minOf(release.size, MAX_APK_BYTES)
    val file = File(context.cacheDir, "bribevik-direct-update.apk")
    file.delete()
    val request = Request.Builder().url(release.url).header("Accept", "application/vnd.android.package-archive").build()
    try {
        trackerSource.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return DownloadFailed(UpdateError.DOWNLOAD_FAILED)
            val body = response.body
            // An unknown length (-1) passes; the loop still enforces the limit.
            if (body.contentLength() > limit) return DownloadFailed(UpdateError.TOO_LARGE)
            var written = 0L
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        written += read
                        // Checked before the write, so the file never grows past the limit.
                        if (written > limit) throw ApkSizeExceededException("APK exceeds the declared or absolute size limit")
                        output.write(buffer, 0, read)
                        listener(written, release.size)
                    }
                    output.flush()
                }
            }
        }
        return DownloadCompleted(file)
    } catch (e: ApkSizeExceededException) {
        file.delete()
        return DownloadFailed(UpdateError.TOO_LARGE)
    } catch (e: CancellationException) {
        file.delete()
        throw e
    } catch (e: IOException) {
        file.delete()
        return DownloadFailed(UpdateError.DOWNLOAD_FAILED)
    } catch (e: RuntimeException) {
        file.delete()
        return DownloadFailed(UpdateError.DOWNLOAD_FAILED)
    }
}

/** Installs a verified APK through a PackageInstaller session (DirectUpdateCoroutine names it PackageInstallerHolder). */
class ApkInstaller(@JvmField val context: Context) {

    /**
     * DirectUpdateCoroutine case 2: writes [file] into a full-install session and commits it; the
     * result arrives on INSTALL_STATUS at DirectInstallReceiver. False (session abandoned) on
     * failure.
     */
    fun install(file: File): Boolean {
        val installer = context.packageManager.packageInstaller
        var sessionId = -1
        try {
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setSize(file.length())
            sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                session.openWrite("bribevik-update.apk", 0L, file.length()).use { output ->
                    FileInputStream(file).use { input -> input.copyTo(output) }
                    session.fsync(output)
                }
                val intent = Intent(context, DirectInstallReceiver::class.java).setAction(DirectInstallReceiver.ACTION_INSTALL_STATUS)
                // FLAG_UPDATE_CURRENT | FLAG_MUTABLE: the installer fills in the status extras.
                session.commit(PendingIntent.getBroadcast(context, 1001, intent, 167772160).intentSender)
            }
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (sessionId >= 0) {
                try {
                    installer.abandonSession(sessionId)
                } catch (ignored: Throwable) {
                }
            }
            return false
        }
    }
}

typealias PackageInstallerHolder = ApkInstaller

/**
 * UpdateInstaller's name for DirectUpdateCoroutine's update bodies, which it runs on
 * Dispatchers.IO: label 1 downloads (receiver ApkInfo, first ApkDownloader, second progress
 * listener), label 2 installs (first ApkInstaller, second the APK file).
 */
class IoTask<T>(
    private val receiver: Any?,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val label: Int,
) : suspend (CoroutineScope) -> T {
    constructor(first: Any?, second: Any?, continuation: Any?, label: Int) : this(null, first, second, continuation, label)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T = when (label) {
        1 -> (first as ApkDownloader).download(receiver as UpdateRelease, second as ProgressListener)
        2 -> (first as ApkInstaller).install(second as File)
        else -> throw IllegalArgumentException("IoTask label $label")
    } as T
}

/** The download's progress listener (kind 10): UpdateInstaller's state follows the bytes written. */
class CallbackLambda(
    private val installer: UpdateInstaller,
    @Suppress("UNUSED_PARAMETER") apk: UpdateRelease,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Long, Long) -> Unit {
    override fun invoke(written: Long, total: Long) = installer.onProgress(written, total)
}

/**
 * The player as UpdateInstaller reads it (app.session.playback.state): ServiceFactory case 33 hands
 * the PlayerBridge over PlaybackController, which builds it from the player's busy state.
 */
open class AppContainer(@JvmField val state: StateFlow<PlaybackStatus>) {
    val session: AppContainer get() = this
    val playback: AppContainer get() = this
}

/** Whether playback is running (an update waits until it is not). */
data class PlaybackStatus(val isBusy: Boolean)
