/*
 * Classifies VOD items into three kinds, with ordinals 0 for movie, 1 for series and 2 for
 * episode.
 */
package unnamed;

/** What a VOD item is: a movie, a series or one episode of a series. */
public enum ContentKind {
    MOVIE,
    SERIES,
    EPISODE
}
