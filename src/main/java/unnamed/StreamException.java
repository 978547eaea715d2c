/*
 * A checked I/O exception for network and stream failures, built from a message and cause, from a
 * cause alone, or from a host and a kind.
 */
package unnamed;

import java.io.IOException;

/** A network or stream failure; an IOException so OkHttp and the callers treat it as I/O. */
public class StreamException extends IOException {
    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamException(Throwable cause) {
        super(cause);
    }

    /** kind 0: a cleartext request to a host the policy does not allow. */
    public StreamException(String host, byte kind) {
        // Kind 0 builds the cleartext message around the host; any other kind uses host unchanged
        // as the whole message.
        super(kind == 0 ? "Cleartext HTTP to " + host + " is not allowed" : host);
    }
}
