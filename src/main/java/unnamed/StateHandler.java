/*
 * A one-argument callback that writes what it receives into a mutable state and returns Unit.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;

/** Writes a callback's argument into a state: kind 27 the focus flag of a FocusState, 28 and 29 the text typed. */
public final class StateHandler implements UnaryCallback {
    private final MutableValue state;
    private final byte kind;

    public StateHandler(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 27 stores only the boolean from isFocused and throws ClassCastException for
        // anything but a FocusState; any other kind stores the argument itself, so kind 28 called
        // with "abc" stores "abc".
        state.setValue(kind == 27 ? (Object) ((FocusState) value).isFocused() : value);
        return kotlin.Unit.INSTANCE;
    }
}
