/*
 * Two unrelated statics: a null check on a context, and a forwarder that draws a dialog button
 * through DesignOps.
 */
package unnamed;

import android.content.Context;
import java.util.Objects;

public final class ButtonSection {
    private ButtonSection() {}

    /** The context must be present before the display is probed. */
    public static void warmUp(Context context) {
        // Throws NullPointerException at once for null; otherwise does nothing.
        Objects.requireNonNull(context);
    }

    /** The dialog button (PinDialogContent's save/cancel); see {@link DesignOps}. */
    public static void renderButton(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        // changed is dropped; mask is passed on.
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }
}
