/*
 * Readers get DpValue(0) when no provider is present. Because this is a static local, providing a
 * new value recomposes everything under its provider.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** The end inset a screen's content clears (0 dp unless provided). */
public final class InsetLocals {
    private InsetLocals() { }

    public static final ComposeValue LOCAL_END_INSET = new ComposeValue(CompositionLocalKt.staticCompositionLocalOf(() -> new DpValue(0.0F)));
}
