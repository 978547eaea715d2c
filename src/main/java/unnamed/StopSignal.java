/*
 * IllegalStateException carrying a message; the second constructor ignores variant.
 */
package unnamed;

public final class StopSignal extends IllegalStateException {
    public StopSignal(String message) {
        super(message);
    }

    public StopSignal(String message, int variant) {
        super(message);
    }
}
