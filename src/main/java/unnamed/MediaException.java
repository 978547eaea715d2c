/*
 * A StreamException subtype for media errors, built from a cause with or without a message.
 */
package unnamed;

public final class MediaException extends StreamException {
    public MediaException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public MediaException(Throwable throwable) {
        super(throwable);
    }
}
