package unnamed;

import androidx.compose.runtime.MonotonicFrameClock;

/**
 * The frame clock that schedules a FrameDispatcher on the Choreographer (Compose's
 * MonotonicFrameClock under the decompiled name).
 */
public interface FrameClock extends MonotonicFrameClock {
}
