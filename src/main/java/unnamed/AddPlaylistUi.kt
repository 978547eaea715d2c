/*
 * Declares the add-playlist screen's state: its modes, the progress of a phone-entry session, the
 * actions the screen sends, and the mapping from an error to a string resource. ErrorCode repeats
 * ErrorKind's names and adds MISSING_FIELDS, FILE_TOO_LARGE and UNKNOWN for errors raised by the
 * screen itself or by the file import. Portal errors reuse the general messages except for server
 * and credentials, which get portal and MAC wording.
 */
package unnamed

import android.net.Uri

/** Which part of the add-playlist screen is shown. */
enum class InputMode { CHOOSE, QR, MANUAL, MANUAL_M3U, STALKER }

/** The phone-entry (QR) session's step: starting the server, waiting for the phone, checking what it sent. */
enum class ProgressStatus { IDLE, STARTING, WAITING, CHECKING }

/**
 * With the default, QrProgress() means no phone session is running.
 */
data class QrProgress(val status: ProgressStatus = ProgressStatus.IDLE)

/** Why an add failed, as the screen shows it (ErrorKind of the add flows, plus the screen's own). */
enum class ErrorCode {
    /**
     * The first eight names equal ErrorKind's, in the same order.
     */
    INVALID_SERVER,
    INVALID_CREDENTIALS,
    ACCOUNT_INACTIVE,
    CONNECTION_LIMIT,
    UNREACHABLE,
    INVALID_RESPONSE,
    DUPLICATE,
    SINGLE_STREAM,
    MISSING_FIELDS,
    /** A picked playlist file over 100 MiB (AddPlaylistFlows.importM3uFile). */
    FILE_TOO_LARGE,
    UNKNOWN,
}

/** AddPlaylistViewModel's screen state. */
data class UiState(
    val mode: InputMode,
    val qrProgress: QrProgress,
    val serverUrl: String,
    val username: String,
    val password: String,
    val playlistName: String,
    val playlistNote: String,
    val passwordVisible: Boolean,
    val isLoading: Boolean,
    val error: ErrorCode?,
    val saved: Boolean,
    val m3uUrl: String,
    val m3uName: String,
    val m3uEpgUrl: String,
    val portalUrl: String,
    val macAddress: String,
    val stalkerName: String,
    val xtreamSuggestion: XtreamCredentials?,
)

/** What the add-playlist screen sends to AddPlaylistViewModel.onAction. */
sealed interface UiAction {
    /**
     * Argument-free actions are data objects, so the view model can match them by type in a when.
     */
    data object ShowQr : UiAction
    data object RetryQr : UiAction
    data object SelectXtream : UiAction
    data object SelectM3u : UiAction
    data object SelectStalker : UiAction
    data object BackToChooser : UiAction
    /**
     * Each text action carries the field's new value as a String.
     */
    data class ServerChanged(val value: String) : UiAction
    data class UsernameChanged(val value: String) : UiAction
    data class PasswordChanged(val value: String) : UiAction
    data class NameChanged(val value: String) : UiAction
    data class NoteChanged(val value: String) : UiAction
    data class M3uUrlChanged(val value: String) : UiAction
    data class M3uNameChanged(val value: String) : UiAction
    data class M3uEpgUrlChanged(val value: String) : UiAction
    data class PortalUrlChanged(val value: String) : UiAction
    data class MacAddressChanged(val value: String) : UiAction
    data class StalkerNameChanged(val value: String) : UiAction
    data object DismissXtreamSuggestion : UiAction
    data object UseXtreamSuggestion : UiAction
    data object ImportAsM3u : UiAction
    data object TogglePasswordVisibility : UiAction
    data object SubmitXtream : UiAction
    data object SubmitM3u : UiAction
    /** Open (not data) so the file picker's result, PickedUriEvent, is one. */
    open class ImportFile(val uri: Uri) : UiAction
    data object SubmitStalker : UiAction
}

/** The message shown for an add error (Xtream and M3U wording). */
fun errorMessageRes(error: ErrorCode): Int = when (error) {
    // This when has no else, so a new ErrorCode will not compile until it is given a message.
    ErrorCode.INVALID_SERVER -> R.string.error_invalid_server
    ErrorCode.INVALID_CREDENTIALS -> R.string.error_invalid_credentials
    ErrorCode.ACCOUNT_INACTIVE -> R.string.error_account_inactive
    ErrorCode.CONNECTION_LIMIT -> R.string.error_connection_limit
    ErrorCode.UNREACHABLE -> R.string.error_unreachable
    ErrorCode.INVALID_RESPONSE -> R.string.error_invalid_response
    ErrorCode.DUPLICATE -> R.string.error_duplicate_playlist
    ErrorCode.SINGLE_STREAM -> R.string.error_single_stream
    ErrorCode.MISSING_FIELDS -> R.string.error_missing_fields
    ErrorCode.FILE_TOO_LARGE -> R.string.error_file_too_large
    ErrorCode.UNKNOWN -> R.string.error_unknown
}

/** The message shown for a Stalker portal error: the portal and MAC take the server and login wording. */
fun stalkerErrorMessageRes(error: ErrorCode): Int = when (error) {
    // Example: INVALID_CREDENTIALS from the portal form shows error_invalid_mac, while DUPLICATE
    // falls through to error_duplicate_playlist.
    ErrorCode.INVALID_SERVER -> R.string.error_invalid_portal
    ErrorCode.INVALID_CREDENTIALS -> R.string.error_invalid_mac
    else -> errorMessageRes(error)
}

/** The add flow's log: only exception class names go here, never URLs or credentials. */
object AppLogger {
    /**
     * Every message is written at warning level through AppLog.w.
     */
    @JvmStatic
    fun log(message: String) = AppLog.w(message)
}

/** The file picker's result (ActionDispatcher2 case 9) as the screen sends it. */
class PickedUriEvent(uri: Uri) : UiAction.ImportFile(uri)
