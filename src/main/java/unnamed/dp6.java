/*
 * The default methods only forward to DbStatement's bindLong, getText and step, so implementers
 * supply just those three.
 */
package unnamed;

/** androidx.sqlite.SQLiteStatement with obfuscated names: j = bindLong, P = getText, f0 = step. */
public interface dp6 extends DbStatement {
    default void j(int index, long value) { bindLong(index, value); }

    default String P(int index) { return getText(index); }

    default boolean f0() { return step(); }
}
