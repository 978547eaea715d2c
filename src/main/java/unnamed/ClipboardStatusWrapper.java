/*
 * Adapts Compose's WindowInfo to ClipboardStatus: every isAvailable call reads window focus live,
 * so the answer follows focus changes.
 */
package unnamed;

/** Compose's WindowInfo as Composer.consume hands it out: isAvailable() is isWindowFocused (the cursor shows only in a focused window). */
public final class ClipboardStatusWrapper implements ClipboardStatus {
    public final androidx.compose.ui.platform.WindowInfo real;

    public ClipboardStatusWrapper(androidx.compose.ui.platform.WindowInfo real) { this.real = real; }

    @Override
    public boolean isAvailable() { return real.isWindowFocused(); }
}
