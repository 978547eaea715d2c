/*
 * painterResource wraps Compose's Painter in a ComposeValue. icon unwraps it with
 * ComposeValue.real before handing it to TextShims.icon.
 */
package unnamed;

/** Shared bodies of the painter and Icon adapters (Painters, va1, vz2, Icons). */
public final class IconOps {
    private IconOps() { }

    public static ComposeValue painterResource(int id, Object composer) {
        return new ComposeValue(androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, Composer.unwrap(composer), 0));
    }

    /** tv Icon(painter, contentDescription, modifier, tint); the mask is decoded by TextShims.icon. */
    public static void icon(Object painter, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        // Bit 4 of mask means the modifier was omitted. For example, mask 6 gives 6 & 4 = 4, so
        // null is passed instead.
        TextShims.icon((androidx.compose.ui.graphics.painter.Painter) ComposeValue.real(painter), contentDescription,
                Modifier2.real((mask & 4) != 0 ? null : modifier), tint, mask, Composer.unwrap(composer), 0);
    }
}
