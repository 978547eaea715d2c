/*
 * MalformedDataException with a message and fixed null, false, 1 extras.
 */
package unnamed;

public final class TruncatedDataException extends MalformedDataException {
    public TruncatedDataException(String message) {
        super(message, null, false, 1);
    }
}
