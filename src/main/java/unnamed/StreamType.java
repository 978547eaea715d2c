/*
 * Two constants naming the kind of stream being played; a switch over it must cover both.
 */
package unnamed;

/** What a player plays: a live channel or an on-demand title (VOD gets the long buffers). */
public enum StreamType {
    LIVE,
    VOD
}
