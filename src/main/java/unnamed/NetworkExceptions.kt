package unnamed

import java.io.IOException

/** A server answered outside 200..299. */
class HttpStatusException(val status: Int) : IOException("HTTP status $status")

/** A playlist download answered with an audio or video body instead of a playlist. */
class UnsupportedMediaException : IOException("The address serves media, not a playlist")

/** A playlist download passed its size cap. */
class PlaylistTooLargeException(message: String) : IOException(message)

/** A server's answer was not the JSON expected (not JSON, truncated). */
class ResponseFormatException(message: String) : IOException(message)

/** An Xtream request produced no body text. */
class NoResponseException : IOException("The server sent no answer")

/**
 * An Xtream account answer without an authenticated user_info (auth not true, or no such object):
 * the login was refused (the add flow's AuthenticationException).
 */
class ParseFailure : IOException("The server's answer could not be read")

/** A file has lines but no playlist entries. */
class InvalidPlaylistException : IOException("Not an M3U playlist")
