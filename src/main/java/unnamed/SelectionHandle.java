/*
 * A mutable holder of one int mode, read and written directly.
 */
package unnamed;

/** A prebuffer player's selection; it carries the selection mode in force. */
public final class SelectionHandle {
    public int mode;
}
