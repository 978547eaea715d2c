/*
 * IOException that wraps a cause and carries an integer status code.
 */
package unnamed;

import java.io.IOException;

public final class StatusIOException extends IOException {
   public final int statusCode;

   public StatusIOException(int statusCode, Throwable cause) {
      super(cause);
      this.statusCode = statusCode;
   }
}
