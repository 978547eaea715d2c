/*
 * Defines the failure kinds the add-playlist flows throw, the exception that carries them, and the
 * aliases the server and M3U flows use for both. ResetException's message is just the kind's name,
 * so a logged exception never carries an address or credentials. releaseHost registers a probed
 * server's key with RequestCounter. NetworkCalls.probe runs the request it is given and returns
 * its result.
 */
package unnamed

/** Why adding a playlist failed (the add flows throw it in a ResetException). */
enum class ErrorKind {
    /**
     * These names must match PortalException's error names, because addStalkerPlaylist maps them
     * with valueOf.
     */
    INVALID_SERVER,
    INVALID_CREDENTIALS,
    ACCOUNT_INACTIVE,
    CONNECTION_LIMIT,
    UNREACHABLE,
    INVALID_RESPONSE,
    DUPLICATE,
    SINGLE_STREAM,
}

/** An add flow's refusal; AddPlaylistViewModel shows the message of its [kind]. */
class ResetException(val kind: ErrorKind) : Exception(kind.name) {
    /** The decompiled form: the second argument is Kotlin's default-argument mask. */
    constructor(kind: ErrorKind, @Suppress("UNUSED_PARAMETER") flags: Int) : this(kind)
}

/** ServerConnectCoroutine's (Xtream) and PlaylistImportCoroutine's (M3U) names for it. */
typealias AccountException = ResetException
typealias AccountError = ErrorKind
typealias ChannelInfoException = ResetException
typealias ChannelInfoKind = ErrorKind

/** A server being probed is allowed (cleartext, cookies) before its playlist is stored. */
fun RequestCounter.releaseHost(url: String) = add(RequestCounter.key(url))

object NetworkCalls {
    /**
     * One probe of an Xtream address (ServerConnectCoroutine tries https, then http):
     * [protocol] is 1 for https and 3 for http, for the caller's bookkeeping.
     */
    @JvmStatic
    suspend fun probe(@Suppress("UNUSED_PARAMETER") protocol: Int, request: suspend () -> LoadResult): LoadResult = request()
}
