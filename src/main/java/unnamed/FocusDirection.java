/*
 * Holds the raw direction number; the constructor accepts any int, so values outside 1 to 6 are
 * not rejected here.
 */
package unnamed;

/**
 * Compose's FocusDirection (a value class Java can't construct) as the boxed int the focus
 * interop code builds: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down.
 */
public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) {
        this.value = value;
    }
}
