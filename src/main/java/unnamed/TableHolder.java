/*
 * Holds one event flag set, fixed at construction.
 */
package unnamed;

/** Media3's Player.Events, read through its flag set ({@link #a}). */
public class TableHolder {
    public final EventFlags a;

    public TableHolder(EventFlags flags) {
        this.a = flags;
    }
}
