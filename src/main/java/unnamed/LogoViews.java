/*
 * Wraps the live screen's back-handler CompositionLocal in a ComposeValue. channelLogo forwards
 * name and logo URL to LiveChannelLogo, unwrapping the modifier and the composer first and passing
 * 0 as the changed flags.
 */
package unnamed;

/** Channel logos (the image over the name) and the channel column's back-handler local. */
public final class LogoViews {
    private LogoViews() { }

    public static final ComposeValue localBackHandler = new ComposeValue(LiveScreenUiKt.getLocalLiveBackHandler());

    public static void channelLogo(String name, String logoUrl, Object modifier, long size, long color, Composer composer, int changed, int mask) {
        ChannelLogosKt.LiveChannelLogo(name, logoUrl, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }
}
