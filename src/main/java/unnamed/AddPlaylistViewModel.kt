/*
 * Backs the add-playlist screen. It holds one UiState in a flow, turns UI actions into state
 * changes, and adds Xtream, M3U (from a URL or a file) and Stalker playlists through the
 * repository. Each submit path checks isLoading, sets it, and launches a coroutine that calls a
 * login method. It then writes back the returned ErrorCode, where null counts as success and sets
 * saved. QR mode starts a QrLoginSession whose requests come back through submitQrRequest, which
 * reuses the same login methods and turns failures into localized text. cancelJobs runs before
 * every mode switch, so an older QR session is stopped before a new one starts.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import unnamed.QrLoginSession as SuspendableSource

/**
 * Takes the playlist repository, which also supplies the dispatcher the add calls run on, and an
 * Android Context used for the content resolver, the device ID setting and string resources.
 */
class AddPlaylistViewModel(
    val repository: PlaylistCache,
    val storage: LiveSyncRepository,
    val context: Context,
) : BaseViewModel() {

    /**
     * The running QR session. It is assigned inside loadJob's coroutine and is stopped and cleared
     * by cancelJobs.
     */
    var pendingJob: SuspendableSource? = null
    /**
     * The coroutine that creates and starts the QR session. cancelJobs cancels it.
     */
    var loadJob: Job? = null

    /**
     * Every action changes this through update, so coroutines that finish at the same time don't
     * overwrite each other's fields.
     */
    val state = MutableStateFlow(
        UiState(
            mode = InputMode.CHOOSE,
            qrProgress = QrProgress(),
            serverUrl = "",
            username = "",
            password = "",
            playlistName = "",
            playlistNote = "",
            passwordVisible = false,
            isLoading = false,
            error = null,
            saved = false,
            m3uUrl = "",
            m3uName = "",
            m3uEpgUrl = "",
            portalUrl = "",
            macAddress = "",
            stalkerName = "",
            xtreamSuggestion = null,
        )
    )
    /**
     * Read-only view of state for the UI to collect.
     */
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Stops the QR loader and session when the ViewModel is destroyed.
     */
    override fun onCleared() {
        cancelJobs()
    }

    suspend fun loginM3u(
        url: String,
        name: String,
        epgUrl: String,
        playlistNote: String?,
    ): ErrorCode? =
        try {
            // A missing or whitespace-only note is stored as null.
            val note = playlistNote?.trim()?.takeIf { it.isNotEmpty() }
            // The add runs on the repository's dispatcher and returns the new playlist's id, which
            // the EPG step needs.
            val playlistId = withContext(repository.dispatcher) {
                repository.addM3uPlaylist(name, note, url)
            }
            // The EPG URL is saved only when it is non-blank, and only after the playlist exists.
            if (!epgUrl.isBlank()) {
                repository.setEpgUrl(playlistId, epgUrl)
            }
            null
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (thrown: ResetException) {
            mapError(thrown.kind)
        } catch (thrown: IllegalArgumentException) {
            ErrorCode.INVALID_SERVER
        } catch (thrown: Exception) {
            // Only the exception's class name is logged, not its message.
            AppLogger.log(thrown.javaClass.simpleName)
            ErrorCode.UNKNOWN
        }

    suspend fun loginXtream(
        serverUrl: String,
        username: String,
        password: String,
        playlistName: String,
        playlistNote: String?,
    ): ErrorCode? =
        try {
            // Unlike the M3U and Stalker paths, every field here, including the note, is passed
            // through untrimmed.
            withContext(repository.dispatcher) {
                repository.addXtreamPlaylist(username, password, playlistNote, serverUrl, playlistName)
            }
            null
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (thrown: ResetException) {
            mapError(thrown.kind)
        } catch (thrown: Exception) {
            AppLogger.log(thrown.javaClass.simpleName)
            ErrorCode.UNKNOWN
        }

    suspend fun loginStalker(
        portalUrl: String?,
        endpoint: String,
        macAddress: String,
        playlistName: String,
        playlistNote: String?,
    ): ErrorCode? =
        try {
            // An empty or missing portal URL becomes null. Endpoint and name are trimmed, but
            // macAddress is passed as given.
            val server = portalUrl?.trim()?.takeIf { it.isNotEmpty() }
            val trimmedEndpoint = endpoint.trim()
            val name = playlistName.trim()
            // The device ID is read on the calling thread, before the switch to the repository
            // dispatcher.
            val deviceId = getDeviceId()
            val note = playlistNote?.trim()?.takeIf { it.isNotEmpty() }
            withContext(repository.dispatcher) {
                repository.addStalkerPlaylist(trimmedEndpoint, macAddress, name, deviceId, note, server)
            }
            null
        } catch (thrown: CancellationException) {
            throw thrown
        } catch (thrown: ResetException) {
            mapError(thrown.kind)
        } catch (thrown: Exception) {
            AppLogger.log(thrown.javaClass.simpleName)
            ErrorCode.UNKNOWN
        }

    /**
     * Returns the ANDROID_ID secure setting. It falls back to an empty string when the lookup
     * returns null or throws.
     */
    fun getDeviceId(): String =
        runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }.getOrDefault("")

    /** ActionDispatcher2 case 9's name for onAction. */
    fun i(action: UiAction) = onAction(action)

    /**
     * Actions that start work share one pattern: ignore the action while loading, validate, set
     * isLoading, launch, then clear isLoading and store the error and saved flag.
     */
    fun onAction(action: UiAction) {
        when (action) {
            // Show and Retry behave the same. They drop any previous session, reset progress to
            // STARTING, then create and start a fresh session whose login requests go to
            // submitQrRequest.
            UiAction.ShowQr, UiAction.RetryQr -> {
                cancelJobs()
                state.update {
                    it.copy(mode = InputMode.QR, qrProgress = QrProgress(status = ProgressStatus.STARTING))
                }
                loadJob = viewModelScope.launch {
                    pendingJob = SuspendableSource(context) { request -> submitQrRequest(request) }
                        .also { it.start() }
                }
            }
            // Switching mode cancels QR work but keeps the typed fields and the current error.
            // Only BackToChooser clears the error.
            UiAction.SelectXtream -> {
                cancelJobs()
                state.update { it.copy(mode = InputMode.MANUAL) }
            }
            UiAction.SelectM3u -> {
                cancelJobs()
                state.update { it.copy(mode = InputMode.MANUAL_M3U) }
            }
            UiAction.SelectStalker -> {
                cancelJobs()
                state.update { it.copy(mode = InputMode.STALKER) }
            }
            UiAction.BackToChooser -> {
                cancelJobs()
                state.update { it.copy(mode = InputMode.CHOOSE, error = null) }
            }
            is UiAction.ServerChanged -> state.update { it.copy(serverUrl = action.value, error = null) }
            is UiAction.UsernameChanged -> state.update { it.copy(username = action.value, error = null) }
            is UiAction.PasswordChanged -> state.update { it.copy(password = action.value, error = null) }
            is UiAction.NameChanged -> state.update { it.copy(playlistName = action.value) }
            is UiAction.NoteChanged -> state.update { it.copy(playlistNote = action.value) }
            is UiAction.M3uUrlChanged -> state.update {
                // Editing the URL also drops any Xtream suggestion, since the suggestion was
                // parsed from the old URL.
                it.copy(error = null, m3uUrl = action.value, xtreamSuggestion = null)
            }
            is UiAction.M3uNameChanged -> state.update { it.copy(m3uName = action.value) }
            is UiAction.M3uEpgUrlChanged -> state.update { it.copy(m3uEpgUrl = action.value) }
            is UiAction.PortalUrlChanged -> state.update { it.copy(error = null, portalUrl = action.value) }
            is UiAction.MacAddressChanged -> state.update { it.copy(error = null, macAddress = action.value) }
            is UiAction.StalkerNameChanged -> state.update { it.copy(stalkerName = action.value) }
            UiAction.DismissXtreamSuggestion -> state.update { it.copy(xtreamSuggestion = null) }
            // Acts only when a suggestion exists and nothing is loading. The M3U name field
            // becomes the playlist name, and no note is sent.
            UiAction.UseXtreamSuggestion -> {
                val current = state.value
                val suggestion = current.xtreamSuggestion
                if (suggestion != null && !current.isLoading) {
                    // The suggestion is cleared up front, so it cannot be accepted a second time
                    // while the login runs.
                    state.update { it.copy(isLoading = true, error = null, xtreamSuggestion = null) }
                    viewModelScope.launch {
                        val error = loginXtream(
                            suggestion.serverUrl,
                            suggestion.username,
                            suggestion.password,
                            current.m3uName,
                            null,
                        )
                        state.update { it.copy(isLoading = false, error = error, saved = error == null) }
                    }
                }
            }
            // Skips Xtream detection, so a get.php link is added as a plain M3U playlist.
            UiAction.ImportAsM3u -> importUrl(true)
            UiAction.TogglePasswordVisibility -> state.update { it.copy(passwordVisible = !it.passwordVisible) }
            UiAction.SubmitXtream -> {
                val current = state.value
                if (!current.isLoading) {
                    // Server and username must be non-blank, but the password only needs to be
                    // non-empty, so a password made of spaces passes. The values come from the
                    // snapshot taken before launch, so edits made while loading are not used.
                    if (current.serverUrl.isNotBlank() && current.username.isNotBlank() && current.password.isNotEmpty()) {
                        state.update { it.copy(isLoading = true, error = null) }
                        viewModelScope.launch {
                            val error = loginXtream(
                                current.serverUrl,
                                current.username,
                                current.password,
                                current.playlistName,
                                current.playlistNote,
                            )
                            state.update { it.copy(isLoading = false, error = error, saved = error == null) }
                        }
                        // Returning here skips the MISSING_FIELDS update below, which runs only
                        // when validation fails. An action that arrives while loading is ignored
                        // without any update.
                        return
                    }
                    state.update { it.copy(error = ErrorCode.MISSING_FIELDS) }
                }
            }
            UiAction.SubmitM3u -> importUrl(false)
            is UiAction.ImportFile -> {
                val uri = action.uri
                if (!state.value.isLoading) {
                    state.update { it.copy(isLoading = true, error = null, xtreamSuggestion = null) }
                    viewModelScope.launch {
                        // The picked file's display name becomes the playlist name. When no name
                        // can be read, null is passed.
                        val error = repository.importM3uFile(uri, displayNameOf(uri))
                        state.update { it.copy(isLoading = false, error = error, saved = error == null) }
                    }
                }
            }
            UiAction.SubmitStalker -> {
                val current = state.value
                if (!current.isLoading) {
                    if (current.portalUrl.isNotBlank() && current.macAddress.isNotBlank()) {
                        state.update { it.copy(isLoading = true, error = null) }
                        viewModelScope.launch {
                            // The typed portal URL goes in as loginStalker's endpoint with a null
                            // portalUrl. The note field is not used for Stalker.
                            val error = loginStalker(
                                null,
                                current.portalUrl,
                                current.macAddress,
                                current.stalkerName,
                                null,
                            )
                            state.update { it.copy(isLoading = false, error = error, saved = error == null) }
                        }
                        return
                    }
                    state.update { it.copy(error = ErrorCode.MISSING_FIELDS) }
                }
            }
        }
    }

    // Display name of the picked file without its extension, at most 60 characters
    fun displayNameOf(uri: Uri): String? =
        runCatching {
            // Reads the _display_name column. A null cursor, a missing column, an empty result or
            // a thrown error all yield null. Example: "My List.m3u8" becomes "My List", a name
            // without a dot is kept whole, and ".m3u" trims to empty and so becomes null.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val columnIndex = cursor.getColumnIndex("_display_name")
                if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
            }
        }.getOrNull()
            ?.substringBeforeLast('.')
            ?.trim()
            ?.take(60)
            ?.takeIf { it.isNotEmpty() }

    /**
     * Cancels the loader, then stops the session. Both references are nulled, so a second call
     * does nothing.
     */
    fun cancelJobs() {
        loadJob?.cancel(null)
        loadJob = null
        pendingJob?.stop()
        pendingJob = null
    }

    /**
     * Handles one login request from the QR session. It returns null on success and marks the
     * screen saved. On failure it moves qrProgress from CHECKING to WAITING and returns a
     * localized error message to the session.
     */
    suspend fun submitQrRequest(request: LoginRequest): String? {
        state.update { it.copy(qrProgress = it.qrProgress.copy(status = ProgressStatus.CHECKING)) }
        // Any type other than m3u or stalker, including unknown ones, is treated as Xtream. For
        // stalker, the request's username is passed as the endpoint and its password as the MAC
        // address.
        val staged = if (request.type == "m3u") {
            loginM3u(
                request.serverUrl,
                request.username,
                request.epgUrl,
                request.playlistNote.trim().takeIf { it.isNotEmpty() },
            )
        } else if (request.type == "stalker") {
            loginStalker(request.serverUrl, request.username, request.password, request.playlistName, request.playlistNote)
        } else {
            loginXtream(request.serverUrl, request.username, request.password, request.playlistName, null)
        }
        // On success, qrProgress is left at CHECKING and only saved is set.
        if (staged == null) {
            state.update { it.copy(saved = true) }
            return null
        }
        state.update { it.copy(qrProgress = it.qrProgress.copy(status = ProgressStatus.WAITING)) }
        // The error text depends on the type. M3U has its own strings for missing fields and
        // duplicates, Stalker uses its own mapper, and the rest share errorMessageRes.
        val message = if (request.type == "stalker") {
            stalkerErrorMessageRes(staged)
        } else if (request.type == "m3u") {
            when (staged) {
                ErrorCode.MISSING_FIELDS -> R.string.error_invalid_field
                ErrorCode.DUPLICATE -> R.string.error_duplicated_url
                else -> errorMessageRes(staged)
            }
        } else {
            errorMessageRes(staged)
        }
        return context.getString(message)
    }

    /**
     * Starts an M3U import from the typed URL. When skipXtreamDetection is false, it first checks
     * whether the URL is an Xtream get.php link and, if so, offers that instead of importing.
     */
    fun importUrl(skipXtreamDetection: Boolean) {
        val current = state.value
        if (current.isLoading) return
        val url = current.m3uUrl.trim()
        if (url.isEmpty()) {
            state.update { it.copy(error = ErrorCode.MISSING_FIELDS) }
            return
        }
        if (!skipXtreamDetection) {
            // An Xtream "get.php?username=...&password=..." link is offered as an Xtream login instead
            var suggestion: XtreamCredentials? = null
            val candidate = url.trim()
            // A URL that contains whitespace or control characters anywhere is never treated as an
            // Xtream link.
            if (candidate.isNotEmpty() && candidate.none { it.isWhitespace() || Character.isISOControl(it) }) {
                val schemeEnd = candidate.indexOf("://")
                // Without "://" the scheme is empty and fails the http/https check. The scheme is
                // lowercased, so "HTTPS" also matches, and the suggestion keeps the lowercased
                // form.
                val scheme = (if (schemeEnd == -1) "" else candidate.substring(0, schemeEnd)).lowercase(Locale.ROOT)
                if (scheme == "http" || scheme == "https") {
                    val afterScheme = candidate.substringAfter("://", candidate)
                    // With no slash after the host the path is just "/", which never matches. The
                    // match ignores case and the query string.
                    val path = "/" + afterScheme.substringAfter('/', "")
                    if (path.substringBefore('?').equals("/get.php", ignoreCase = true)) {
                        val query = path.substringAfter('?', "")
                        if (query.isNotEmpty()) {
                            var username: String? = null
                            var password: String? = null
                            // Keys match case-insensitively. Pairs with no "=", an empty key or an
                            // empty value are skipped, values are not URL-decoded, and the first
                            // non-empty username and password win. For example,
                            // "username=&USERNAME=a&password=b&password=c" gives a and b.
                            for (pair in query.split('&')) {
                                val separator = pair.indexOf('=')
                                if (separator > 0) {
                                    val key = pair.substring(0, separator).lowercase(Locale.ROOT)
                                    val value = pair.substring(separator + 1)
                                    if (value.isEmpty()) continue
                                    if (key == "username") {
                                        if (username == null) username = value
                                        continue
                                    }
                                    if (key == "password" && password == null) password = value
                                }
                            }
                            if (username != null && password != null) {
                                // The host keeps any port. For example, host part "u@h:80" becomes
                                // "h:80", so the server is the scheme plus "://h:80", with the
                                // path and query dropped.
                                val hostPart = afterScheme.substringBefore('/')
                                // Drop any user info in front of the host
                                val host = hostPart.substringAfterLast('@', hostPart)
                                // If isValidHost rejects the host, no suggestion is made and the
                                // URL is imported as M3U.
                                if (XtreamUrls.isValidHost(host)) {
                                    suggestion = XtreamCredentials(scheme + "://" + host, username, password)
                                }
                            }
                        }
                    }
                }
            }
            // A found suggestion stops the import. The screen then waits for the user to accept or
            // dismiss it.
            if (suggestion != null) {
                state.update { it.copy(error = null, xtreamSuggestion = suggestion) }
                return
            }
        }
        state.update { it.copy(isLoading = true, error = null, xtreamSuggestion = null) }
        viewModelScope.launch {
            // The trimmed URL is used, the EPG field is passed as typed, and no note is sent.
            val error = loginM3u(url, current.m3uName, current.m3uEpgUrl, null)
            state.update { it.copy(isLoading = false, error = error, saved = error == null) }
        }
    }

    companion object {
        @JvmStatic
        fun mapError(kind: ErrorKind): ErrorCode = when (kind) {
            ErrorKind.INVALID_SERVER -> ErrorCode.INVALID_SERVER
            ErrorKind.INVALID_CREDENTIALS -> ErrorCode.INVALID_CREDENTIALS
            ErrorKind.ACCOUNT_INACTIVE -> ErrorCode.ACCOUNT_INACTIVE
            ErrorKind.CONNECTION_LIMIT -> ErrorCode.CONNECTION_LIMIT
            ErrorKind.UNREACHABLE -> ErrorCode.UNREACHABLE
            ErrorKind.INVALID_RESPONSE -> ErrorCode.INVALID_RESPONSE
            ErrorKind.DUPLICATE -> ErrorCode.DUPLICATE
            ErrorKind.SINGLE_STREAM -> ErrorCode.SINGLE_STREAM
        }
    }
}
