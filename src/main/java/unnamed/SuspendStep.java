/*
 * Resumption frame for ChildJobCanceller.cancelChildren: on resume it stores the result, sets the
 * sign bit of label and calls cancelChildren again with itself, while iterator and index sit on
 * the frame.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final ChildJobCanceller canceller;

    public SuspendStep(ChildJobCanceller childJobCanceller, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.canceller = childJobCanceller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.canceller.cancelChildren(this);
    }
}
