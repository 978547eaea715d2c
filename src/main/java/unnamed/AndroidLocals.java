/*
 * Both fields wrap the same LocalContext composition local, each in its own ComposeValue, created
 * once when the class is initialized.
 */
package unnamed;

/** Compose ui's LocalContext under this name. */
public final class AndroidLocals {
    public static final ComposeValue context = new ComposeValue(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
    public static final ComposeValue LOCAL_CONTEXT = new ComposeValue(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());

    private AndroidLocals() { }
}
