/*
 * Failure result adding a message and a cause to ResultBase's origin; toString prints the quoted
 * message, then @ and the origin's debug string.
 */
package unnamed;

public final class FailureResult2 extends ResultBase {
    public final String message;
    public final ApplicationRoot cause;

    public FailureResult2(ErrorSource origin, String message, ApplicationRoot cause) {
        super(origin);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE \"" + this.message + "\" @ " + PlayerUtil.toDebugString(this.origin);
    }
}
