package unnamed;

/**
 * Mutable holder for one object (a captured local of a lambda or state machine, like Kotlin's
 * Ref.ObjectRef).
 */
public final class ErrorHolder {
    public Object value;
}
