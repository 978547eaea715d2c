/*
 * Reads a whole DataSpec from a DataSource into a growing in-memory byte array, then closes the
 * source even if reading fails. cancel does nothing, so a load runs until the source reports its
 * end.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoader implements Loadable {
   public final DataSource dataSource;
   public final DataSpec dataSpec;
   public byte[] data;
   public final long taskId = TaskIds.nextId.getAndIncrement();

   public ByteArrayLoader(TransferListener listener, DataSpec dataSpec) {
      this.dataSpec = dataSpec;
      this.dataSource = new DataSource(listener);
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final void load() throws UnsupportedEncodingException, ReadException, MalformedDataException {
      DataSource source = this.dataSource;
      // Reset first because each write position is read back from bytesRead; bytes in data past
      // that count are spare capacity.
      source.bytesRead = 0L;

      try {
         source.open(this.dataSpec);

         int position;
         byte[] buffer;
         // reads until the source returns -1, doubling the buffer whenever it is full
         for(int result = 0; result != -1; result = source.read(buffer, position, buffer.length - position)) {
            position = (int)source.bytesRead;
            buffer = this.data;
            if(buffer == null) {
               buffer = new byte[1024];
               this.data = buffer;
            } else if(position == buffer.length) {
               buffer = Arrays.copyOf(buffer, buffer.length * 2);
               this.data = buffer;
            }
         }
      } finally {
         SuspendStub.closeQuietly(source);
      }

   }
}
