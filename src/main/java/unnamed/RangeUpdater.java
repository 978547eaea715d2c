/*
 * Callback interface that takes three long values at once.
 */
package unnamed;

/** Receives three long values (RangeUpdateCall forwards its unboxed arguments here). */
public interface RangeUpdater {
    void update(long first, long second, long third);
}
