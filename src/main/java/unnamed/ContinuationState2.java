/*
 * Holds suspension state for SeriesSearchCollector.collect. On resume, invokeSuspend stores the
 * result and sets the sign bit of state to mark a resumed call. It then re-enters collect, passing
 * this continuation instead of a collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationState2 extends ContinuationImpl {
    public Object result;
    public int state;
    public FlowCollector next;
    public final SeriesSearchCollector owner;

    public ContinuationState2(SeriesSearchCollector owner, Continuation entry) {
        super(entry);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
