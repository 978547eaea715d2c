/*
 * Extends DatabaseStatement, restates its text aliases and adds executeUpdate.
 */
package unnamed;

/** androidx.sqlite.SQLiteStatement under the decompiled name; getString/bindString are getText/bindText. */
public interface DbStatement extends DatabaseStatement {
    default String getString(int index) { return getText(index); }

    default void bindString(int index, String value) { bindText(index, value); }

    /**
     * Returns the row flag from step, so a write gives false rather than a change count.
     */
    default boolean executeUpdate() { return step(); }
}
