/*
 * Draws the score image as a channel logo from label and value; size, tint, changed and mask are
 * not used.
 */
package unnamed;

/** HomeSportsCard's score image: the channel logo tile (ChannelLogos.kt). */
public final class ScoreCard {
    private ScoreCard() { }

    public static void render(String label, String value, Object modifier, long size, long tint, Object composer, int changed, int mask) {
        DesignOps.channelLogo(label, value, modifier, composer);
    }
}
