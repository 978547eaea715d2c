/*
 * Drives an in-app update through one state flow. requestUpdate checks for an update and records
 * its info and forced flag. downloadAndInstall validates the APK entry, downloads it with
 * progress, verifies it and passes it to checkInstallPermission. That method either asks for the
 * install permission or installs on the IO dispatcher. metadata and apkFile carry results between
 * these calls, so each needs the step before it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

public class UpdateInstaller(
    private val api: UpdateApi,
    private val downloader: ApkDownloader,
    private val verifier: ApkVerifier,
    private val installer: ApkInstaller,
    private val app: AppContainer,
) : UpdateManager {
    /**
     * Every step writes its next state here, starting from UpdateIdle.
     */
    private val stateFlow: MutableStateFlow<UpdateState> =
        MutableStateFlow(UpdateIdle)

    public val state: StateFlow<UpdateState> = stateFlow.asStateFlow()

    /**
     * Volatile, so a value written by one call is visible to a later call on another thread.
     */
    @Volatile
    private var metadata: UpdateInfo? = null
    @Volatile
    private var forced: Boolean = false

    /**
     * Keeps the info and flag so that a cancelled download can restore the same UpdateAvailable
     * state.
     */
    public fun setState(m: UpdateInfo?, isForced: Boolean) {
        metadata = m
        forced = isForced
        stateFlow.value = UpdateAvailable(m, isForced)
    }

    /**
     * This is set only after verification succeeds, and checkInstallPermission fails with
     * INVALID_POLICY while it is null.
     */
    @Volatile
    private var apkFile: File? = null

    /** Download progress (CallbackLambda): bytes written of the size the policy declared. */
    internal fun onProgress(written: Long, total: Long) {
        stateFlow.value = UpdateDownloading(written, total)
    }

    /**
     * Polls once per second, so no download or install starts while playback reports busy.
     */
    public suspend fun waitUntilIdle() {
        while ((app.session.playback.state.value as PlaybackStatus).isBusy) {
            delay(1000)
        }
    }

    public suspend fun requestUpdate(i: Int, key: String): UpdateCheckResult? {
        val current: UpdateState = stateFlow.value
        // While an update is running or waiting for permission, returns NoUpdate without touching
        // the state.
        if (current is UpdateInstalling || current is UpdateDownloading || current is UpdateVerifying || current is InstallPermissionRequired) {
            return NoUpdate
        }
        stateFlow.value = UpdateChecking
        val result: UpdateCheckResult = api.checkForUpdate(i, key)
        // NoUpdate clears the info and flag, and UnsupportedVersion is treated as forced, like
        // MandatoryUpdate.
        if (result == NoUpdate) {
            metadata = null
            forced = false
            stateFlow.value = UpdateIdle
        } else if (result is OptionalUpdate) {
            setState(result.info, false)
        } else if (result is MandatoryUpdate) {
            setState(result.info, true)
        } else if (result is UnsupportedVersion) {
            setState(result.info, true)
        } else {
            // Any other result yields null and leaves the state at UpdateChecking.
            ErrorReporter.unreachable()
            return null
        }
        return result
    }

    public suspend fun checkInstallPermission() {
        val f = apkFile
        if (f == null) {
            stateFlow.value = UpdateFailed(UpdateError.INVALID_POLICY)
            return
        }
        waitUntilIdle()
        var allowed = true
        // Below API 26, installing is allowed without this check.
        if (Build.VERSION.SDK_INT >= 26) {
            allowed = installer.context.packageManager.canRequestPackageInstalls()
        }
        if (!allowed) {
            // On API 26 and later this opens the unknown-sources screen for this package, and on
            // older versions the general security settings.
            val intent: Intent = if (Build.VERSION.SDK_INT >= 26) {
                Intent(
                    "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                    Uri.parse("package:${installer.context.packageName}")
                )
            } else {
                Intent("android.settings.SECURITY_SETTINGS")
            }
            stateFlow.value = InstallPermissionRequired(intent)
            return
        }
        stateFlow.value = UpdateInstalling
        // If the install fails, the APK is deleted, so a later attempt needs a fresh download.
        val installed: Boolean = withContext(Dispatchers.IO, IoTask(installer, f, null, 2))
        if (!installed) {
            f.delete()
            apkFile = null
            stateFlow.value = UpdateFailed(UpdateError.INSTALL_FAILED)
        }
    }

    public suspend fun downloadAndInstall() {
        val status = metadata
        if (status == null) {
            stateFlow.value = UpdateFailed(UpdateError.INVALID_POLICY)
            return
        }
        val apk = status.apk
        if (apk == null) {
            stateFlow.value = UpdateFailed(UpdateError.INVALID_POLICY)
            return
        }
        val size = apk.size
        // 62914560 bytes = 60 MiB
        val cappedSize = if (size <= 0L) null else minOf(size, 62914560L)
        // A size of zero or less, or an invalid URL, fails before anything is downloaded.
        if (cappedSize == null || !Urls.isValid(apk.url)) {
            stateFlow.value = UpdateFailed(UpdateError.INVALID_POLICY)
            return
        }
        waitUntilIdle()
        stateFlow.value = UpdateDownloading(0L, apk.size)
        // If the download is cancelled, the state goes back to UpdateAvailable with the same info
        // and flag before the exception is rethrown, so the user can retry.
        val file: File = try {
            val result: DownloadResult = withContext(
                Dispatchers.IO, IoTask(apk, downloader, CallbackLambda(this, apk, 10), null, 1)
            )
            when (result) {
                is DownloadFailed -> {
                    stateFlow.value = UpdateFailed(result.error)
                    return
                }
                is DownloadCompleted -> result.file
            }
        } catch (e: CancellationException) {
            stateFlow.value = UpdateAvailable(status, forced)
            throw e
        }
        stateFlow.value = UpdateVerifying
        // A non-null error rejects the file. A cancellation here also deletes the downloaded file.
        val error: UpdateError? = try {
            verifier.verify(file, apk)
        } catch (e2: CancellationException) {
            file.delete()
            stateFlow.value = UpdateAvailable(status, forced)
            throw e2
        }
        if (error != null) {
            file.delete()
            stateFlow.value = UpdateFailed(error)
            return
        }
        // Only a verified file is stored here, and installing follows at once, still behind the
        // permission check.
        apkFile = file
        checkInstallPermission()
    }
}
