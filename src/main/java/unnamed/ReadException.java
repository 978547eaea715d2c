/*
 * Runtime exception for a failure to read metadata, keeping the message and the cause.
 */
package unnamed;

/** kotlin-metadata's InconsistentKotlinMetadataException: reading a @Metadata failed. */
public final class ReadException extends RuntimeException {
    public ReadException(String message, Throwable cause) { super(message, cause); }
}
