package unnamed;

/**
 * Thrown when a scope is cancelled because its composition went away.
 */
public final class LeftCompositionException extends ScopeCancelledException {
    public LeftCompositionException() {
        super("The coroutine scope left the composition");
    }
}
