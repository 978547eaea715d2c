/*
 * Holds two static composition locals whose default is false, so a reader outside any provider
 * sees false for both.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The design system's own composition locals (tv.bribevik.core.designsystem.theme): whether the
 * device is a TV (TV-sized dimensions) and whether focused cards skip their focus scale. The app
 * shell provides them; outside it neither holds.
 */
public final class AppLocals {
    /**
     * staticCompositionLocalOf does not track its readers: changing the provided value recomposes
     * everything under the provider, not only the code that reads it.
     */
    public static final ProvidableCompositionLocal<Boolean> IS_TV = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);
    public static final ProvidableCompositionLocal<Boolean> DISABLE_FOCUS_SCALE = CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE);

    private AppLocals() { }
}
