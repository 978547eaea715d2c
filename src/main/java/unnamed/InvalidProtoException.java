/*
 * Copies the original message and keeps the original exception as the cause, so stack traces show
 * where parsing first failed.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/** Protobuf's InvalidProtocolBufferException as the Tink proto adapters (TinkProtos.kt) rethrow it. */
public final class InvalidProtoException extends InvalidProtocolBufferException {
    public InvalidProtoException(InvalidProtocolBufferException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
