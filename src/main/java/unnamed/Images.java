/*
 * A single static entry that draws a painter carried in a ComposeValue with Foundation's Image.
 */
package unnamed;

/** Foundation's Image(painter) under this name; the about page's logo. */
public final class Images {
    private Images() { }

    /** Image(painter, contentDescription, modifier) with the default alignment, scale and alpha. */
    public static void image(Object painter, Object modifier, String contentDescription, Object colorFilter, float unused, Object composer, int changed) {
        // Both painter and modifier arrive as ComposeValues and are unwrapped. The trailing 0, 0
        // are the changed flags and the defaults mask, so every argument counts as given.
        androidx.compose.foundation.ImageKt.Image((androidx.compose.ui.graphics.painter.Painter) ComposeValue.real(painter), contentDescription,
                (androidx.compose.ui.Modifier) ComposeValue.real(modifier), androidx.compose.ui.Alignment.Companion.getCenter(),
                androidx.compose.ui.layout.ContentScale.Companion.getFit(), 1.0F, null, Composer.unwrap(composer), 0, 0);
    }
}
