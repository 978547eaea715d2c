/*
 * Java-side entry to ChannelLogo: the modifier is converted to its real Compose form and the
 * composer is unwrapped before the call.
 */
package unnamed;

/** The sports screen's channel logo: the app's ChannelLogo tile (name's initials) at the modifier's size. */
public final class SportsChannelKt {
    private SportsChannelKt() { }

    public static void channelLogo(String name, String logo, Object modifier, long size, long color, Object composer, int changed, int defaults) {
        ChannelLogosKt.ChannelLogo(name, logo, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }
}
