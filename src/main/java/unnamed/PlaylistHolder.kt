/*
 * One mutable slot: readers get whichever M3uHeader was last assigned, the empty one until then.
 */
package unnamed

/**
 * Holds the header of the playlist being parsed. It starts as an empty header (no EPG URL, no
 * logo base), so a playlist without #EXTM3U parses like one with a bare header.
 */
class PlaylistHolder @JvmOverloads constructor(val kind: Byte = 0) {
    var value: M3uHeader = M3uHeader(null, null)
}
