/*
 * Exposes a state as a read-only StateFlow that still reflects later writes to the state.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' read-only view of a MutableStateFlow. */
public final class Flows {
    private Flows() {}

    public static StateFlow asStateFlow(MutableState state) {
        return FlowKt.asStateFlow(state);
    }
}
