/*
 * A seekable, flushable sink that reports through a registered callback.
 */
package unnamed;

public interface BufferSink {
   void start();

   void seek(long position);

   Object getInput();

   Object getOutput();

   void setCallback(SinkCallback callback);

   void flush();
}
