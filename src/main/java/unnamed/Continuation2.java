/*
 * Lets Java suspend state machines extend ContinuationImpl; the constructor only hands the
 * caller's completion continuation to the superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl under the other name Java state machines extend (l41 is the first). */
public abstract class Continuation2 extends ContinuationImpl {
    protected Continuation2(Continuation completion) {
        super(completion);
    }
}
