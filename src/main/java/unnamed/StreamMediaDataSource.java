/*
 * Adapts a SeekableStream to Android's MediaDataSource and remembers the position after the last
 * read, so sequential reads need no seek. The size is reported as unknown (-1), and close does
 * nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
   public long position = 0L;
   public final SeekableStream stream;

   public StreamMediaDataSource(SeekableStream stream) {
      this.stream = stream;
   }

   @Override
   public final long getSize() {
      return -1L;
   }

   @Override
   public final int readAt(long offset, byte[] buffer, int start, int length) {
      SeekableStream stream = this.stream;
      InputStream input = stream.input;
      if (length == 0) {
         return 0;
      }
      try {
         if (offset < 0L) {
            return -1;
         }
         long current = this.position;
         if (current != offset) {
            // A forward jump to or past what the input reports as available is treated as end of
            // stream, with no seek. After an error the position is -1, which skips this check, so
            // the stream seeks to any offset.
            if (current >= 0L && offset >= current + input.available()) {
               return -1;
            }
            stream.seek(offset);
            this.position = offset;
         }
         // The read is capped at input.available(), so a call may return fewer bytes than
         // requested.
         int read = stream.read(buffer, start, length > input.available() ? input.available() : length);
         if (read >= 0) {
            this.position += (long) read;
            return read;
         }
      } catch (IOException e) {
         // a failed read falls through to the reset below
      }
      // A negative read count or an IOException ends up here. A position of -1 forces the next
      // read to seek.
      this.position = -1L;
      return -1;
   }

   @Override
   public final void close() {
   }
}
