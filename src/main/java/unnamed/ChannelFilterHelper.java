/*
 * A provider that reads the current UI state from its holder on every invoke and returns the
 * selected group key; any other kind fails.
 */
package unnamed;

/**
 * Remembered readers of the Live screen's UI state. Kind 10: the selected category key
 * (LiveUiState.selectedGroupKey), read at call time so the group focus follows the state.
 */
public final class ChannelFilterHelper implements Provider3 {
    private final ValueHolder uiState;
    private final byte kind;

    public ChannelFilterHelper(ValueHolder uiState, byte kind) {
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            return ((LiveUiState) uiState.getValue()).selectedGroupKey;
        }
        // Every kind but 10 throws: kind 3 gives "ChannelFilterHelper kind 3".
        throw new IllegalStateException("ChannelFilterHelper kind " + kind);
    }
}
