/*
 * Adds alias methods over the SqlStatement calls, so code written in either naming runs on one
 * statement.
 */
package unnamed;

/** androidx.sqlite.SQLiteStatement under another decompiled name. */
public interface DatabaseStatement extends SqlStatement {
    default String getString(int index) { return getText(index); }

    default void bindString(int index, String value) { bindText(index, value); }

    default void bind(int index, long value) { bindLong(index, value); }

    /**
     * execute and executeUpdateDelete return the row flag from step, not a count of changed rows.
     */
    default boolean execute() { return step(); }

    default boolean executeUpdateDelete() { return step(); }

    /**
     * Reads column 0 of the current row, so step must have returned true first.
     */
    default int readScalar() { return getInt(0); }
}
