/*
 * Adapts the guide's logo call to DesignOps.channelLogo, passing on only the title, logo url,
 * modifier and composer.
 */
package unnamed;

/** The channel logo tile (ChannelLogos.kt) under the guide screen's name; the size is the modifier's. */
public final class ChannelLogoKt {
    private ChannelLogoKt() { }

    /** 40 x 40 dp. */
    public static final long DEFAULT_SIZE = DpSize.pack(40.0F, 40.0F);

    public static void ChannelLogo(String title, String logoUrl, Object modifier, long size, long color, Object composer, int changed, int mask) {
        DesignOps.channelLogo(title, logoUrl, modifier, composer);
    }
}
