/*
 * Wraps Arrangement.Top and Arrangement.Start in ComposeValue constants once, at class
 * initialisation, so every caller shares one instance.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Top and Arrangement.Start, the default column and row arrangements. */
public final class SpacingDefaults {
    public static final ComposeValue verticalTop = new ComposeValue(Arrangement.INSTANCE.getTop());
    public static final ComposeValue horizontalStart = new ComposeValue(Arrangement.INSTANCE.getStart());

    private SpacingDefaults() { }
}
