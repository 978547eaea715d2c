/*
 * Exposes Compose's LocalContext composition local wrapped in a ComposeValue, for callers that
 * read the Android Context through it.
 */
package unnamed;

/** Compose ui's LocalContext under this name. */
public final class ContextLocals {
    public static final ComposeValue localContext = new ComposeValue(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

    private ContextLocals() { }
}
