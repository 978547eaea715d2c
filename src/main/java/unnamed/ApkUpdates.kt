/*
 * Connects UpdateInstaller to the download and install steps. IoTask runs one step chosen by
 * label, CallbackLambda forwards download progress to the installer, and AppContainer exposes the
 * player's busy state under the path session.playback.state. The aliases give ContextHolder2 and
 * ApkInstaller the names the update code uses.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** ContextHolder2 (context and the bare update OkHttpClient, ServiceFactory case 37) is the APK downloader. */
typealias ApkDownloader = ContextHolder2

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
    /**
     * The four-argument form leaves receiver null, which fits label 2 because that step never
     * reads receiver.
     */
    constructor(first: Any?, second: Any?, continuation: Any?, label: Int) : this(null, first, second, continuation, label)

    /**
     * The result is cast to T without a check, so label 2 needs T to be Boolean, install's result
     * type. A wrong T only fails where the caller uses the value.
     */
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
    /**
     * Each progress tick goes straight to onProgress with the written and total byte counts.
     */
    override fun invoke(written: Long, total: Long) = installer.onProgress(written, total)
}

/**
 * The player as UpdateInstaller reads it (app.session.playback.state): ServiceFactory case 33 hands
 * the PlayerBridge over PlaybackController, which builds it from the player's busy state.
 */
open class AppContainer(@JvmField val state: StateFlow<PlaybackStatus>) {
    /**
     * session and playback both return the container itself, so session.playback.state is simply
     * state.
     */
    val session: AppContainer get() = this
    val playback: AppContainer get() = this
}

/** Whether playback is running (an update waits until it is not). */
data class PlaybackStatus(val isBusy: Boolean)
