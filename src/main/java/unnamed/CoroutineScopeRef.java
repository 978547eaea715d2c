/*
 * Wraps a Compose FocusRequester that a screen remembers and focuses after it appears. remember
 * builds a new requester, stores it in the composer's remembered slot and returns it; focus calls
 * ItemState's requestFocus and ignores the error raised before any node carries the requester.
 */
package unnamed;

/**
 * remember { FocusRequester() } as Header's screens hold it (the decompiler named the local a
 * scope): the requester each screen focuses once it is shown (the license text, the first license,
 * the radio screen's category column); the modifiers attach it (DbTransactions.attachScope).
 */
public final class CoroutineScopeRef extends ItemState {
    public CoroutineScopeRef(androidx.compose.ui.focus.FocusRequester real) { super(real); }

    /** Creates the requester and remembers it (the slot was empty). */
    public static CoroutineScopeRef remember(Object composer) {
        CoroutineScopeRef requester = new CoroutineScopeRef(new androidx.compose.ui.focus.FocusRequester());
        ((Composer) composer).updateRememberedValue(requester);
        return requester;
    }

    /** Focuses it; a requester no node carries yet (the screen left, or it is not laid out) is skipped. */
    public void focus() {
        try {
            // Only IllegalStateException is caught; any other exception from requestFocus still
            // propagates to the caller.
            requestFocus();
        } catch (IllegalStateException notAttached) {
            // FocusRequester is not initialized: nothing to focus.
        }
    }
}
