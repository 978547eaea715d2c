/*
 * Parses a stored type string by exact, case-sensitive name match, so "m3u" or null yields null.
 */
package unnamed

/** The playlists.type values. */
enum class PlaylistKind {
    M3U,
    XTREAM,
    STALKER;

    companion object {
        /** The kind of a stored type string, null for an unknown one. */
        @JvmStatic
        fun of(type: String?): PlaylistKind? = entries.firstOrNull { it.name == type }
    }
}
