/*
 * Merges a ProgressRequest and HomeRows into one HomeState, as a three-argument suspend lambda
 * bound to a PlaylistRecord. invoke creates a new instance per call, stores the two inputs in its
 * fields and runs invokeSuspend directly. That body contains no suspension point: it rethrows a
 * failed result, then converts the request's items and each home row to immutable lists.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ProgressStateMapper extends SuspendLambda implements ComposableFunction2 {
    public ProgressRequest request;
    public HomeRows config;
    public final PlaylistRecord scope;

    public ProgressStateMapper(PlaylistRecord playlistRecord, Continuation continuation) {
        // Arity 3 covers the request, the rows and the continuation passed to invoke.
        super(3, continuation);
        scope = playlistRecord;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n;
        // The inputs are read from the fields set by invoke before the result is checked; a failed
        // result throws before any list is built.
        ProgressRequest progressRequest = request;
        HomeRows homeRows = config;
        ResultKt.throwOnFailure(object);
        ProgressSnapshot progressSnapshot = progressRequest.progress();
        int n2 = progressRequest.position();
        n = progressRequest.total();
        ImmutableList immutableList = CoroutineScopes.toImmutableList(progressRequest.items());
        ImmutableList immutableList2 = CoroutineScopes.toImmutableList(homeRows.getList());
        // This list merges the request's items with the recent row, while the next lines convert
        // each row on its own.
        ImmutableList immutableList3 = CoroutineScopes.toImmutableList(ListMerger.merge(progressRequest.items(), homeRows.getRecent()));
        ImmutableList immutableList4 = CoroutineScopes.toImmutableList(homeRows.getNow());
        ImmutableList immutableList5 = CoroutineScopes.toImmutableList(homeRows.getNext());
        ImmutableList immutableList6 = CoroutineScopes.toImmutableList(homeRows.getRecent());
        ImmutableList immutableList7 = CoroutineScopes.toImmutableList(homeRows.getTrend());
        ImmutableList immutableList8 = CoroutineScopes.toImmutableList(homeRows.getSports());
        // The final argument is the size of the now row, the same count as immutableList4.
        int n3 = homeRows.getNow().size();
        return new HomeState(scope, progressSnapshot, n2, n, immutableList, immutableList2, immutableList3, immutableList4, immutableList5, immutableList6, immutableList7, immutableList8, n3);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ProgressRequest progressRequest = (ProgressRequest) object;
        HomeRows homeRows = (HomeRows) object2;
        Continuation continuation = (Continuation) object3;
        // A separate instance per call keeps concurrent invocations from sharing the request and
        // config fields.
        ProgressStateMapper progressStateMapper = new ProgressStateMapper(scope, continuation);
        progressStateMapper.request = progressRequest;
        progressStateMapper.config = homeRows;
        return progressStateMapper.invokeSuspend(Unit.INSTANCE);
    }
}
