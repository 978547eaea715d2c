/*
 * A deferred Function0 for a menu row. Sleep-timer kinds 0 to 5 ask Footer.focusRequester for the
 * shared requester under the row's key, and kinds 11 and 12 send a null group event to onEvent.
 */
package unnamed;

/**
 * The lazily chosen focus requester of a sleep-timer row (see {@link Footer#focusRequester}):
 * kinds 4, 5, 0, 1, 2, 3 are the rows "off", "m15", "m30", "m60", "m90", "end".
 */
public final class FocusLambda implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Indexed by kind: kind 0 reads "m30", kind 4 reads "off" and kind 5 reads "m15".
     */
    private static final String[] KEYS = {"m30", "m60", "m90", "end", "off", "m15"};
    private final pe6 pending;
    private final String selectedId;
    private final oc2 requester;
    private final byte kind;
    private final kotlin.jvm.functions.Function1 onEvent;

    public FocusLambda(pe6 pending, String selectedId, oc2 requester, byte kind) {
        this.pending = pending;
        this.selectedId = selectedId;
        this.requester = requester;
        this.kind = kind;
        this.onEvent = null;
    }

    /** The live category column's "all channels" item: kind 11 its click (GroupSelected(null)), kind 12 its focus (GroupFocused(null)). */
    public FocusLambda(kotlin.jvm.functions.Function1 onEvent, byte kind) {
        this.pending = null;
        this.selectedId = null;
        this.requester = null;
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke() {
        // The event kinds are tested first because KEYS only has indexes 0 to 5.
        if (kind == 11) return onEvent.invoke(new GroupSelected(null));
        if (kind == 12) return onEvent.invoke(new GroupFocused(null));
        // Footer.focusRequester clears pending.o when it hands out the requester, so only the
        // first matching row to be invoked gets it.
        return Footer.focusRequester(pending, selectedId, requester, KEYS[kind]);
    }
}
