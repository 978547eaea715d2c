/*
 * Holds one shared instance wrapping Compose's Handle.Cursor, readable through its real field.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

/** Compose's text Handle under this decompiled name. */
public final class HandleType {
    public static final HandleType Cursor = new HandleType(Handle.Cursor);

    public final Handle real;

    private HandleType(Handle real) { this.real = real; }
}
