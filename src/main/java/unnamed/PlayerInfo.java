/*
 * An immutable pair of titles the next-up prompt shows, stored as given, null included.
 */
package unnamed;

/** The next-up prompt's item: the show and the next episode's title. */
public final class PlayerInfo {
    public final String showTitle;
    public final String episodeTitle;

    public PlayerInfo(String showTitle, String episodeTitle) {
        this.showTitle = showTitle;
        this.episodeTitle = episodeTitle;
    }
}
