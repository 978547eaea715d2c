/*
 * Creates one DefaultAllocator per instance and exposes it so BufferPolicy can hand it to
 * DefaultLoadControl.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

/** Media3's DefaultAllocator as DefaultLoadControl makes it (trimmed on reset, 64 KiB segments). */
public final class BufferAllocator {
    public final DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);

    public BufferAllocator(byte kind) {
    }
}
