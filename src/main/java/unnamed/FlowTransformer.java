/*
 * Flow stage that wraps the downstream collector in a MappingCollector carrying the mapper, flag
 * and callback, then has the source collect into that wrapper. Values therefore pass from source
 * through the mapping collector to the original collector. When the source suspends, the
 * suspension marker goes back to the caller; otherwise collection has finished and Unit is
 * returned.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FlowTransformer implements SuspendBlock2 {
    public final SuspendBlock2 source;

    public final ValueMapper  mapper;
    public final boolean flag;
    public final DatabaseTask callback;

    public FlowTransformer(SuspendBlock2 source, ValueMapper mapper,  boolean flag,    DatabaseTask callback) {
        this.source = source;
        this.mapper = mapper;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        final boolean immediate = this.flag;
        final DatabaseTask map = callback;
        final ValueMapper block = mapper;
        final MappingCollector mapping = new MappingCollector(collector, block, immediate, map);
        final Object result = source.collect(mapping, continuation);

        // COROUTINE_SUSPENDED must be passed up unchanged so the coroutine machinery waits for
        // resumption instead of treating the call as complete.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
