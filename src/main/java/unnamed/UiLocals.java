/*
 * Wraps Compose ui's layout-direction and density composition locals in ComposeValue constants, so
 * Java code can pass them where a ComposeValue is read.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose ui's LocalLayoutDirection and LocalDensity. */
public final class UiLocals {
    public static final ComposeValue LAYOUT_DIRECTION = new ComposeValue(CompositionLocalsKt.getLocalLayoutDirection());
    public static final ComposeValue DENSITY = new ComposeValue(CompositionLocalsKt.getLocalDensity());

    private UiLocals() { }
}
