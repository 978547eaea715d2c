/*
 * Passes a derived state to ByteValue; the calculation's result is cached and recomputed only
 * after a state it read changes.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/** Compose's DerivedSnapshotState (derivedStateOf) built from its calculation and optional policy. */
public final class StateSnapshot extends ByteValue {
    public StateSnapshot(Object calculation, Object policy) {
        // A null policy uses derivedStateOf's default; otherwise the given policy decides when a
        // new result counts as changed. Both arguments are cast, so calculation must be a
        // Function0.
        super(policy == null
                ? SnapshotStateKt.derivedStateOf((Function0<Object>) calculation)
                : SnapshotStateKt.derivedStateOf((SnapshotMutationPolicy<Object>) policy, (Function0<Object>) calculation));
    }
}
