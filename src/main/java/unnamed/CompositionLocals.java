/*
 * Wraps the platform's LocalView and LocalContext locals in ComposeValue once, as interface
 * constants shared by every caller.
 */
package unnamed;

/** A CompositionLocalMap under this name (see {@link ComposeValue}); also holds LocalView and LocalContext. */
public interface CompositionLocals {
    ComposeValue LocalView = new ComposeValue(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView());
    ComposeValue LocalContext = new ComposeValue(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
}
