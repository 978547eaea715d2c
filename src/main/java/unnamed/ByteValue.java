package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/**
 * A snapshot mutable state ({@code new ByteValue(value, policy)} is mutableStateOf(value, policy));
 * also the base of {@link EmptyMarker}, the empty-slot marker the UI compares remembered values
 * with.
 */
public class ByteValue implements MutableState<Object> {
    private final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public ByteValue(Object value, Object policy) {
        this.state = SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
    }

    ByteValue() { this.state = null; }

    @Override public Object getValue() { return state.getValue(); }
    @Override public void setValue(Object value) { state.setValue(value); }
    @Override public Object component1() { return state.component1(); }
    @Override public Function1<Object, kotlin.Unit> component2() { return state.component2(); }
}
