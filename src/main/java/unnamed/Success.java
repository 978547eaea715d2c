/*
 * Carries a caught Throwable in a final field that the constructor sets once.
 */
package unnamed;

/** kotlin.Result's failure box, as DeviceCapabilities names it: holds the caught throwable. */
public final class Success {
    public final Throwable exception;

    public Success(Throwable exception) {
        this.exception = exception;
    }
}
