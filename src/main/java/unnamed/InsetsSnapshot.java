/*
 * Immutable holder: the WindowInsetsCompat reference is stored as given in a final field and never
 * replaced.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window insets a WindowInsetsHandler receives and returns (androidx.core's WindowInsetsCompat).
 */
public final class InsetsSnapshot {
    public final WindowInsetsCompat insets;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
