/*
 * Five-argument suspend lambda that turns a loaded triple, a list state, an item list and an index
 * into a UI state. invoke copies its arguments into a fresh instance with the same id and kind and
 * runs invokeSuspend on that instance. invokeSuspend reads the triple as an item list, a
 * SyncStatus and a name. It builds a MoviesUiState for kind 0 and a SeriesUiState for any other
 * kind. Both get the same fields and true as the flag.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LazyPageLoader extends SuspendLambda implements Function5 {
    public TripleHolder context;
    public ListState scope;
    public List items;
    public int index;
    public final byte kind;
    public final Long id;

    public LazyPageLoader(Long id, Continuation continuation, byte kind) {
        // 5 is the lambda's arity, passed to SuspendLambda.
        super(5, continuation);
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Long id = this.id;
        TripleHolder holder = (TripleHolder) obj;
        ListState state = (ListState) obj2;
        List list = (List) obj3;
        int intValue = ((Number) obj4).intValue();
        Continuation continuation = (Continuation) obj5;
        switch (kind) {
            case 0:
                // Arguments go into a new instance instead of this one, so each call has its own
                // fields.
                unnamed.LazyPageLoader next = new unnamed.LazyPageLoader(id, continuation, (byte) 0);
                next.context = holder;
                next.scope = state;
                next.items = list;
                next.index = intValue;
                return next.invokeSuspend(unit);
            default:
                unnamed.LazyPageLoader next2 = new unnamed.LazyPageLoader(id, continuation, (byte) 1);
                next2.context = holder;
                next2.scope = state;
                next2.items = list;
                next2.index = intValue;
                return next2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                TripleHolder holder = this.context;
                ListState state = this.scope;
                List items = this.items;
                int index = this.index;
                // Rethrows when the resumed result carries a failure; the success value itself is
                // not used.
                RuntimeHelpers.throwOnFailure(obj);
                // The triple is read by position: first the item list, second the SyncStatus,
                // third the name. Any other order fails with ClassCastException.
                List first = (List) holder.first;
                SyncStatus status = (SyncStatus) holder.second;
                String name = (String) holder.third;
                ImmutableList list = CoroutineScopes.toImmutable(first);
                // count is the sync total and size is the length of the items argument, so they
                // can differ, for example a total of 500 with 120 items.
                int count = status.total;
                int size = items.size();
                SyncPhase phase = status.phase;
                Long id = this.id;
                return new MoviesUiState(id, list, name, count, size, index, phase, true, state);
            default:
                TripleHolder holder2 = this.context;
                ListState state2 = this.scope;
                List items2 = this.items;
                int index2 = this.index;
                RuntimeHelpers.throwOnFailure(obj);
                List first2 = (List) holder2.first;
                SyncStatus status2 = (SyncStatus) holder2.second;
                String name2 = (String) holder2.third;
                ImmutableList list2 = CoroutineScopes.toImmutable(first2);
                int count2 = status2.total;
                int size2 = items2.size();
                SyncPhase phase2 = status2.phase;
                Long id2 = this.id;
                return new SeriesUiState(id2, list2, name2, count2, size2, index2, phase2, true, state2);
        }
    }
}
