/*
 * Adds bindString to the statement type as a default that forwards to bindText, so both names bind
 * text.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/** androidx.sqlite.SQLiteStatement under another decompiled name. */
public interface SqlStatement extends SQLiteStatement {
    default void bindString(int index, String value) { bindText(index, value); }
}
