/*
 * Names the three item kinds a home card's context menu can target.
 */
package unnamed;

/** What a home card's menu acts on. */
public enum ContentType {
    MOVIE, SERIES, EPISODE
}
