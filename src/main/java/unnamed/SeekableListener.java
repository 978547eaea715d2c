/*
 * Buffer sink that can also be told to seek to a position.
 */
package unnamed;

public interface SeekableListener extends BufferSink {

    void seekTo(long position);
}
