/*
 * Builds a DefaultLoadControl on a BufferAllocator's allocator and keeps the caller's settings map
 * beside it. Of each duplicated duration pair, only the first value reaches the super constructor.
 * Back buffer length and keyframe retention take Media3's defaults.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DefaultLoadControl;
import java.util.Map;

/**
 * Media3's DefaultLoadControl with its constructor's arguments as PlaybackController passes them:
 * each duration comes twice (the same value for both stream kinds) and the settings map holds the
 * target size; a target of -1 lets the load control size the buffer from the selected tracks.
 */
public final class BufferPolicy extends DefaultLoadControl {
    public final Map settings;

    public BufferPolicy(BufferAllocator allocator, int minBufferMs, int minBufferMs2, int maxBufferMs,
            int maxBufferMs2, int bufferForPlaybackMs, int bufferForPlaybackMs2,
            int bufferForPlaybackAfterRebufferMs, int bufferForPlaybackAfterRebufferMs2,
            int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds, Map settings) {
        super(allocator.allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
                targetBufferBytes, prioritizeTimeOverSizeThresholds, DEFAULT_BACK_BUFFER_DURATION_MS,
                DEFAULT_RETAIN_BACK_BUFFER_FROM_KEYFRAME);
        this.settings = settings;
    }

    /** DefaultLoadControl's assertGreaterOrEqual. */
    public static void checkConfig(int value1, int value2, String name1, String name2) {
        // Throws IllegalArgumentException when value1 is below value2. For example, 8000 against
        // 20000 fails with name1 and name2 in the message, while equal values pass.
        Assertions.checkArgument(value1 >= value2, name1 + " cannot be less than " + name2);
    }
}
