/*
 * Tracks a read position over an InputStream. read moves the position forward by the bytes read,
 * and seek skips forward, or resets to the start first when the target is behind.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** An input stream that can move to an absolute position (backwards through mark and reset). */
public final class SeekableStream {
    public final InputStream input;
    public long position;

    public SeekableStream(InputStream input) {
        this.input = input;
        // Marking at 0 with an unbounded limit lets reset return to the start later. This works
        // only on streams that support mark.
        input.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        // Going back always restarts from 0 and then skips forward: going from 500 to 200 resets
        // and then skips 200.
        if (position > target) {
            input.reset();
            input.mark(Integer.MAX_VALUE);
            position = 0;
        }
        while (position < target) {
            long skipped = input.skip(target - position);
            // skip may move less than asked, so the loop keeps trying. A result of 0 or less means
            // no progress, which is reported as an IOException.
            if (skipped <= 0) {
                throw new IOException("Cannot seek to " + target);
            }
            position += skipped;
        }
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = input.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }
}
