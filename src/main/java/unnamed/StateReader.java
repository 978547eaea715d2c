/*
 * A no-argument callback whose kind picks between clearing a state and reading a selected id from
 * it.
 */
package unnamed;

/** Callbacks that read or clear a state. */
public final class StateReader implements Refresher {
    public final StateHolder state;
    /** 0: clears the menu state (dismiss); 23: the radio screen's selected category id, "__all__" without one. */
    public final byte kind;

    public StateReader(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 needs the holder to be a MutableState, since it is cast before null is written.
        if (kind == 0) {
            ((androidx.compose.runtime.MutableState<Object>) state).setValue(null);
            return kotlin.Unit.INSTANCE;
        }
        // Every kind other than 0 reads the value as a RadioState; a null selectedCategoryId comes
        // back as "__all__", so callers always get a non-null string.
        String id = ((RadioState) state.getValue()).selectedCategoryId;
        return id != null ? id : "__all__";
    }
}
