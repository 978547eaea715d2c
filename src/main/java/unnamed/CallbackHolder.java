/*
 * Holds a frame callback together with the sink it resumes; both fields are public and mutable.
 */
package unnamed;

/**
 * A frame awaiter (Compose's BroadcastFrameClock.FrameAwaiter): the frame callback and the
 * continuation it resumes; PlaylistQueryFunction kind 0 runs it with the frame time.
 */
public final class CallbackHolder {
    public UnaryFunction callback;
    public ResultSink sink;

    public CallbackHolder(UnaryFunction callback, ResultSink sink) {
        this.callback = callback;
        this.sink = sink;
    }
}
