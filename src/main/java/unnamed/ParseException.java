/*
 * Reports a protobuf parse failure with its message, as a subtype of the library's
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Protobuf's parse failure. */
public class ParseException extends InvalidProtocolBufferException {
    public ParseException(String description) {
        super(description);
    }
}
