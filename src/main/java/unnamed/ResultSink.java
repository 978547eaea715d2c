/*
 * Holds a continuation and resumes it with whatever object it is given, under two method names.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A kotlin Continuation under the decompiled name; resume is Continuation.resumeWith. */
public final class ResultSink {
    public final Continuation<Object> continuation;

    public ResultSink(Continuation<Object> continuation) {
        this.continuation = continuation;
    }

    /** The value is the result itself or a kotlin Result failure (ResultKt.createFailure). */
    public void resume(Object value) {
        // The raw object is passed as the Result, so the continuation receives either the plain
        // value or a failure object.
        continuation.resumeWith(value);
    }

    /** The same as resume, under the name FrameDispatcher calls. */
    public void deliver(Object value) {
        // A continuation is meant to be resumed only once, so use either this method or resume for
        // a given continuation, never both.
        continuation.resumeWith(value);
    }
}
