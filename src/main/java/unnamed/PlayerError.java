/*
 * Wraps a Media3 PlaybackException as a new one with the same message, cause and error code,
 * keeping the original in exception.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

/** A player error: Media3's PlaybackException, with the error code's name as its type. */
public final class PlayerError extends PlaybackException {
    public final PlaybackException exception;

    public PlayerError(PlaybackException exception) {
        // Copying errorCode makes getErrorCodeName, and so getErrorType, report the wrapped
        // exception's code.
        super(exception.getMessage(), exception.getCause(), exception.errorCode);
        this.exception = exception;
    }

    public String getErrorType() {
        return getErrorCodeName();
    }
}
