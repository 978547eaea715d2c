package unnamed;

/** Thrown by CoroutineErrors.throwUnsupported: the operation isn't supported. */
public final class UnsupportedCallException extends UnsupportedOperationException {
}
