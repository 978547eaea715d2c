/*
 * A suspend function of a QueryState and a count that returns a copy of the state with its count
 * replaced. invoke builds a fresh instance for each call, stores both arguments in it, and runs
 * invokeSuspend at once, which returns without suspending.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class QueryStateCopier extends SuspendLambda implements ComposableFunction2 {
    public QueryState state;
    public int count;

    public QueryStateCopier(int arity, Continuation k) {
        super(arity, k);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        QueryState self = state;
        int currentCount = count;
        // Rethrows if the incoming argument carries a failure. Otherwise items, keys, offset,
        // limit and total carry over unchanged and only the count is new.
        ResultKt.throwOnFailure(arg);
        List items = self.items;
        List keys = self.keys;
        int offset = self.offset;
        int limit = self.limit;
        int total = self.total;
        items.getClass();
        keys.getClass();
        return new QueryState(items, keys, offset, limit, total, currentCount);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        QueryState q = (QueryState) obj;
        int c = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        QueryStateCopier q1 = new QueryStateCopier(3, continuation);
        q1.state = q;
        q1.count = c;
        return q1.invokeSuspend(Unit.INSTANCE);
    }
}
