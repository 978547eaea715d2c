/*
 * Keeps the caller's code in the message and in a public field. Code 9 gives "This callback must
 * not be called (9)".
 */
package unnamed;

/** Thrown by a callback that must never be called (ValueConverter kind 9). */
public final class UnsupportedCallError extends UnsupportedOperationException {
    public final int code;

    public UnsupportedCallError(int code) {
        super("This callback must not be called (" + code + ")");
        this.code = code;
    }
}
