package unnamed

import android.content.Intent
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The update server's policy JSON (served at the update URL setting). Only latestVersionCode is
 * required. UpdatePolicySerializer.java is the plugin's serializer of the same class; the plugin
 * generates it here.
 */
@Serializable
@SerialName("tv.bribevik.shared.update.UpdatePolicy")
data class UpdatePolicy(
    val latestVersionCode: Int,
    val minSupportedVersionCode: Int = 0,
    /** ISO-8601 instant after which the update is mandatory. */
    val forceAfter: String? = null,
    /** Language tag -> text. */
    val releaseNotes: Map<String, String> = emptyMap(),
    val apk: ApkInfo? = null,
    val rolloutPercent: Int = 100,
    val killSwitch: Boolean = false,
)

/** The APK a policy offers; PackageSignatureHelper reads it as the ArchiveSource it checks. */
@Serializable
data class ApkInfo(
    override val url: String,
    override val size: Long,
    override val sha256: String? = null,
) : ArchiveSource

/** UpdateInstaller keeps the policy it offers as its UpdateInfo; DirectUpdateCoroutine names the APK UpdateRelease. */
typealias UpdateInfo = UpdatePolicy
typealias UpdateRelease = ApkInfo

/** What UpdateApi.checkForUpdate found. */
sealed interface UpdateCheckResult
object NoUpdate : UpdateCheckResult
/** A newer version the user may take (home banner). */
data class OptionalUpdate(val info: UpdateInfo) : UpdateCheckResult
/** A newer version that must be taken (forceAfter passed): full-screen overlay. */
data class MandatoryUpdate(val info: UpdateInfo) : UpdateCheckResult
/** This version may no longer run (below minSupportedVersionCode, or the kill switch is on). */
data class UnsupportedVersion(val info: UpdateInfo) : UpdateCheckResult

/** Why an update step failed. DirectUpdateCoroutine names it UpdateFailure. */
enum class UpdateError { INVALID_POLICY, DOWNLOAD_FAILED, TOO_LARGE, SIGNATURE_MISMATCH, INSTALL_FAILED }
typealias UpdateFailure = UpdateError

/** UpdateInstaller's state. */
sealed interface UpdateState
object UpdateIdle : UpdateState
object UpdateChecking : UpdateState
data class UpdateAvailable(val info: UpdateInfo?, val forced: Boolean) : UpdateState
data class UpdateDownloading(val downloaded: Long, val total: Long) : UpdateState
object UpdateVerifying : UpdateState
object UpdateInstalling : UpdateState
/** The user must allow installs from this app (MANAGE_UNKNOWN_APP_SOURCES); [intent] opens that screen. */
data class InstallPermissionRequired(val intent: Intent) : UpdateState
data class UpdateFailed(val error: UpdateError) : UpdateState

/** Marker of the updater the app's screens hold. */
interface UpdateManager

/** An APK download's outcome (DirectUpdateCoroutine case 1). */
sealed interface DownloadResult
data class DownloadFailed(val error: UpdateError) : DownloadResult
data class DownloadCompleted(val file: File) : DownloadResult
typealias FailedDownload = DownloadFailed
typealias CompletedDownload = DownloadCompleted

/** Download progress: bytes written, bytes the policy declared. */
typealias ProgressListener = (Long, Long) -> Unit

/** A download passed min(declared size, 60 MiB). */
class ApkSizeExceededException(message: String) : java.io.IOException(message)
