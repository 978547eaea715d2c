/*
 * Two public mutable slots with no synchronization; getElement and setElement read and write value
 * only, never result.
 */
package unnamed;

/**
 * Mutable holder for one object (a captured local of a lambda or state machine, like Kotlin's
 * Ref.ObjectRef).
 */
public final class ErrorHolder {
    public Object value;
    /** The slot the Xtream auth mapper (ContinuationDispatcher's default case) writes its result to. */
    public Object result;

    /** Kotlin callers name the slot element (Ref.ObjectRef's name). */
    public Object getElement() {
        return value;
    }

    public void setElement(Object element) {
        this.value = element;
    }
}
