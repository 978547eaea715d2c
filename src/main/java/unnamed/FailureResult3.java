/*
 * Holds one caught throwable as the failure value of a result.
 */
package unnamed;

/** kotlin.Result's failure box (internal to the Kotlin runtime): holds the caught throwable. */
public final class FailureResult3 {
    public final Throwable exception;

    public FailureResult3(Throwable exception) {
        this.exception = exception;
    }
}
