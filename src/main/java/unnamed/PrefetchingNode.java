/*
 * Modifier node that looks up prefetched placement results and resolves them against a layout's
 * bounds. fetch builds a lookup action and a fetch body and runs them through a select.
 * lookupPrefetch returns a result only under these conditions: the node is attached and has seen
 * onAttach, the given layout's tail is attached, and the key yields a non-null result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PrefetchingNode extends ModifierNode2 implements CacheAware, AttachAware {
    public PrefetchSource source;
    /**
     * Set by onAttach. Until then lookupPrefetch always returns null.
     */
    public boolean placed;

    @Override
    public final boolean shouldCache() {
        return false;
    }

    @Override
    public final void onAttach(AttachScope scope) {
        this.placed = true;
    }

    public static final PlaceableResult lookupPrefetch(PrefetchingNode input, Measured measured, LookupKey key) {
        PlaceableResult source = null;
        if (input.isAttached) {
            Measured nodeMeasured = null;
            if (input.placed) {
                Measured outerMeasured = NodeLookup.requireRoot(input);
                if (measured.getTail().isAttached) {
                    nodeMeasured = measured;
                }

                if (nodeMeasured != null) {
                    Object lookupValue = key.invoke();
                    PlaceableResult prefetchResult = (PlaceableResult) lookupValue;
                    if (prefetchResult != null) {
                        // The prefetched result is resolved against the measured layout's bounding
                        // box, expressed relative to the root that requireRoot finds for this
                        // node.
                        source = prefetchResult.resolve(
                                outerMeasured.localBoundingBoxOf(nodeMeasured, false).toRect()
                        );
                    }
                }
            }
        }

        return source;
    }


    @Override
    public final Object fetch(Measured measured, LookupKey lookupKey, Continuation2 completion) {
        FetchAction action = new FetchAction(this, measured, lookupKey, (byte) 1);
        Continuation2 continuation = completion;
        FetchBody prefetch = new FetchBody(this, measured, lookupKey, action, null);
        Object result = FlowSelectKt.select(prefetch, continuation);
        // A suspended select returns the marker untouched so the caller waits; a completed one
        // yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
