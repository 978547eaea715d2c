/*
 * Runtime exception whose byte-code constructor selects one of two fixed messages.
 * toInvalidProtocolBuffer converts it into a ParseException with the same message.
 */
package unnamed;

public final class UninitializedMessageException extends RuntimeException {
    private static String messageFor(byte b) {
        // Codes 5 and 7 have messages; any other code gives a null message.
        switch (b) {
            case 5:
                return "Context cannot be null";
            case 7:
                return "Message was missing required fields.  (Lite runtime could not determine which fields were missing).";
            default:
                return null;
        }
    }

    public UninitializedMessageException(byte b) {
        super(messageFor(b));
    }

    public ParseException toInvalidProtocolBuffer() {
        // Only the message text is passed to the new exception.
        return new ParseException(getMessage());
    }

    public UninitializedMessageException(String str, Throwable e) {
        super(str, e);
    }

    public UninitializedMessageException(String str) {
        super(str);
    }

    public UninitializedMessageException(Throwable e) {
        super(e);
    }

    public UninitializedMessageException() {}

    public UninitializedMessageException(String str, int i) {
        super(str);
    }

    public UninitializedMessageException(String str, Throwable e, int i) {
        super(str, e);
    }
}
