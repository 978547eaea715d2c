/*
 * A key callback that holds a search state, a scope and a kind, and answers false for every event.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The channel list's key handler (kind 3: type-to-search over {@link ChannelSearchState}). No file
 * holds the list's search over the typed text, so keys pass on (digits reach the screen's number
 * entry, KeyHandler).
 */
public final class ChannelKeyLambda implements DatabaseTask {
    private final ChannelRef searchState;
    private final CoroutineScope scope;
    private final byte kind;

    public ChannelKeyLambda(ChannelRef searchState, CoroutineScope scope, byte kind) {
        this.searchState = searchState;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        // Returning false leaves the event unhandled, whatever the key or the kind.
        return false;
    }
}
