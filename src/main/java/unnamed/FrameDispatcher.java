/*
 * Choreographer frame callback that runs a function with the frame time in nanoseconds and passes
 * its outcome to a sink.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameDispatcher
implements Choreographer.FrameCallback {
    public final ResultSink sink;
    public final UnaryFunction frameFunction;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object object2;
        try {
            object2 = this.frameFunction.invoke(frameTimeNanos);
        }
        catch (Throwable throwable) {
            object2 = new FailureResult3(throwable);
        }
        this.sink.deliver(object2);
    }

    public FrameDispatcher(ResultSink sink, FrameClock frameClock, UnaryFunction frameFunction) {
        this.sink = sink;
        this.frameFunction = frameFunction;
    }
}
