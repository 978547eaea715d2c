/*
 * MessageError carrying only the given message, passed straight to the superclass.
 */
package unnamed;

public final class ResourceNameError extends MessageError {
    public ResourceNameError(String message) {
        super(message);
    }
}
