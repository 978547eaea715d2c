/*
 * Base class for suspend state machines; its constructor passes the completion continuation up to
 * ContinuationImpl, which drives resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The stdlib's ContinuationImpl (a suspend function's state machine; internal in Kotlin, public to
 * Java) under the name the continuations extend and AppUtils.getCallerStackTrace reads.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    /**
     * The unchecked cast widens Continuation<?> to the Continuation<Object> that
     * ContinuationImpl's constructor takes.
     */
    @SuppressWarnings("unchecked")
    protected ContinuationBase(Continuation<?> completion) { super((Continuation<Object>) completion); }
}
