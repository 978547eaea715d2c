/*
 * Adds nothing to ResultState; its int goes straight to the superclass constructor.
 */
package unnamed;

public final class IntKeyedValue extends ResultState {
    public IntKeyedValue(int i) {
        super(i);
    }
}
