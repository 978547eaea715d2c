/*
 * Exposes an enabled flag that can be read and set on its own.
 */
package unnamed;

/**
 * A child of a CompositeItem with its own enabled flag, turned off with its parent.
 */
public interface ChildItem {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
