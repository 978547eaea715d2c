/*
 * Creates a new focus requester on each call and remembers nothing, so a caller that composes it
 * must keep its own copy.
 */
package unnamed;

/** A new Compose FocusRequester, held as the UI's {@link FocusRequester} (the settings pages' per-row requesters). */
public final class FocusRequesters {
    private FocusRequesters() { }

    public static FocusRequester create() { return new ComposeValue(new androidx.compose.ui.focus.FocusRequester()); }
}
