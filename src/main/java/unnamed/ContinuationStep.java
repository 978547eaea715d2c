/*
 * Abstract ContinuationImpl subclass for the evaluators' suspend frames; it adds no state and
 * forwards its completion continuation to the superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation frame type of the evaluators' suspend calls (kotlin's ContinuationImpl). */
public abstract class ContinuationStep extends ContinuationImpl {
    protected ContinuationStep(Continuation completion) {
        super(completion);
    }
}
