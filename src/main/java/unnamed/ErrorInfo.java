/*
 * Holds one final reference set once in the constructor; the class is open to subclasses.
 */
package unnamed;

/** A cancelled receive's context as its handler reads it (the coroutine context of the waiter). */
public class ErrorInfo {
    public final Object message;

    public ErrorInfo(Object message) { this.message = message; }
}
