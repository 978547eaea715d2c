/*
 * An AppException subtype carrying only a message string, passed unchanged to the superclass.
 */
package unnamed;

public final class MessageException extends AppException {
    public MessageException(String str) {
        super(str);
    }
}
