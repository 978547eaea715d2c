/*
 * Defines the policy model decoded from the update server, the APK it offers, and the result,
 * state, error and download types that the updater and screens pass around. UpdatePolicy's
 * secondary constructor turns a bitmask of read elements into values, falling back to the same
 * defaults as the primary constructor. Sealed interfaces keep when branches exhaustive, and the
 * typealiases give other files the same types under their own names.
 */
package unnamed

import android.content.Intent
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The update server's policy JSON (served at the update URL setting). Only latestVersionCode is
 * required. UpdatePolicySerializer.java is the plugin's serializer of the same class; the plugin
 * generates it here.
 */
@Serializable
@SerialName("tv.bribevik.shared.update.UpdatePolicy")
data class UpdatePolicy(
    @JvmField val latestVersionCode: Int,
    @JvmField val minSupportedVersionCode: Int = 0,
    /** ISO-8601 instant after which the update is mandatory. */
    @JvmField val forceAfter: String? = null,
    /** Language tag -> text. */
    @JvmField val releaseNotes: Map<String, String> = emptyMap(),
    @JvmField val apk: ApkInfo? = null,
    @JvmField val rolloutPercent: Int = 100,
    @JvmField val killSwitch: Boolean = false,
) {
    /**
     * UpdatePolicySerializer's constructor: [seen] has bit i set for each element i that was read;
     * unread ones take their defaults, and latestVersionCode is required.
     */
    constructor(
        seen: Int, latestVersionCode: Int, minSupportedVersionCode: Int, forceAfter: String?,
        releaseNotes: Map<String, String>?, apk: ApkInfo?, rolloutPercent: Int, killSwitch: Boolean,
    ) : this(
        if (seen and 1 != 0) latestVersionCode else throw MissingFieldException("latestVersionCode", "tv.bribevik.shared.update.UpdatePolicy"),
        if (seen and 2 != 0) minSupportedVersionCode else 0,
        if (seen and 4 != 0) forceAfter else null,
        if (seen and 8 != 0 && releaseNotes != null) releaseNotes else emptyMap(),
        if (seen and 16 != 0) apk else null,
        if (seen and 32 != 0) rolloutPercent else 100,
        if (seen and 64 != 0) killSwitch else false,
    )

    /**
     * There is one slot per element, in declaration order; only releaseNotes needs a built
     * serializer, and the rest stay null. PUBLICATION lets racing threads each build it, and the
     * first value published is kept.
     */
    companion object {
        /** The element serializers built lazily (releaseNotes' map serializer at index 3). */
        @JvmField
        val childSerializers: Array<LazyHolder?> = arrayOf(
            null, null, null,
            LazyHolder(lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) }),
            null, null, null,
        )
    }
}

/** The APK a policy offers; PackageSignatureHelper reads it as the ArchiveSource it checks. */
@Serializable
data class ApkInfo(
    override val url: String,
    override val size: Long,
    override val sha256: String? = null,
) : ArchiveSource

/** UpdateInstaller keeps the policy it offers as its UpdateInfo; DirectUpdateCoroutine names the APK UpdateRelease. */
typealias UpdateInfo = UpdatePolicy
/**
 * Same class as ApkInfo, so values pass between files without conversion.
 */
typealias UpdateRelease = ApkInfo

/** What UpdateApi.checkForUpdate found. */
sealed interface UpdateCheckResult
/**
 * A singleton, so every check returns the same NoUpdate and callers can test it with is or ==.
 */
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
/**
 * UpdateIdle, UpdateChecking and UpdateFailed also implement UpdateStatus, so the about page can
 * show these installer states directly.
 */
object UpdateIdle : UpdateState, UpdateStatus
object UpdateChecking : UpdateState, UpdateStatus
/**
 * info may be null. forced separates the overlay path from the banner.
 */
data class UpdateAvailable(val info: UpdateInfo?, val forced: Boolean) : UpdateState
/**
 * Two byte counts; a screen can derive a percent from them, e.g. 3,000,000 of 12,000,000 is 25.
 */
data class UpdateDownloading(val downloaded: Long, val total: Long) : UpdateState
object UpdateVerifying : UpdateState
object UpdateInstalling : UpdateState
/** The user must allow installs from this app (MANAGE_UNKNOWN_APP_SOURCES); [intent] opens that screen. */
data class InstallPermissionRequired(val intent: Intent) : UpdateState
/**
 * Carries the reason, which FailedContent prints by enum name.
 */
data class UpdateFailed(val error: UpdateError) : UpdateState, UpdateStatus

/** Marker of the updater the app's screens hold. */
interface UpdateManager

/** An APK download's outcome (DirectUpdateCoroutine case 1). */
sealed interface DownloadResult
/**
 * Reuses UpdateError, so a download failure maps straight into UpdateFailed.
 */
data class DownloadFailed(val error: UpdateError) : DownloadResult
data class DownloadCompleted(val file: File) : DownloadResult
/**
 * Aliases only: FailedDownload and DownloadFailed are one class, so is checks on either name
 * match.
 */
typealias FailedDownload = DownloadFailed
typealias CompletedDownload = DownloadCompleted

/** Download progress: bytes written, bytes the policy declared. */
typealias ProgressListener = (Long, Long) -> Unit

/** A download passed min(declared size, 60 MiB). */
class ApkSizeExceededException(message: String) : java.io.IOException(message)
