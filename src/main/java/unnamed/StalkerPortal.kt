/*
 * Exposes a playlist's type as kind and models one portal playlist's connection details as an
 * immutable data class; ChannelInfo2 names the same class.
 */
package unnamed

/** The playlist type ("M3U", "XTREAM", "STALKER") under PlaylistCache's name. */
val PlaylistEntity.kind: String get() = type

/** A Stalker portal playlist once its stored credentials are decrypted (PlaylistCache.stalkerById). */
data class StalkerPortal(
    val id: Long,
    val url: String,
    val mac: String,
    val login: String,
    val password: String,
    val name: String?,
)

typealias ChannelInfo2 = StalkerPortal
