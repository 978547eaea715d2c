/*
 * Holds two Compose composition locals, each wrapped once at class load in a ComposeValue, so Java
 * callers all pass around the same shared objects.
 */
package unnamed;

/** The composition locals the text-field cursor reads: whether the cursor blinks (LocalCursorBlinkEnabled) and the window's focus (LocalWindowInfo, read as a {@link ClipboardStatus}). */
public final class TextFieldLocals {
    private TextFieldLocals() { }

    public static final ComposeValue LocalCursorVisible = new ComposeValue(androidx.compose.ui.platform.CompositionLocalsKt.getLocalCursorBlinkEnabled());
    public static final ComposeValue LocalClipboard = new ComposeValue(androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo());
}
