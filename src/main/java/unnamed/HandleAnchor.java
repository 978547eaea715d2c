/*
 * Wraps Compose's SelectionHandleAnchor.Middle in one shared instance whose real field exposes the
 * Compose value.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

/** Compose's SelectionHandleAnchor under this decompiled name. */
public final class HandleAnchor {
    public static final HandleAnchor Middle = new HandleAnchor(SelectionHandleAnchor.Middle);

    public final SelectionHandleAnchor real;

    private HandleAnchor(SelectionHandleAnchor real) { this.real = real; }
}
