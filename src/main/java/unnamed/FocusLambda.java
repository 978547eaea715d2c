package unnamed;

/**
 * The lazily chosen focus requester of a sleep-timer row (see {@link Footer#focusRequester}):
 * kinds 4, 5, 0, 1, 2, 3 are the rows "off", "m15", "m30", "m60", "m90", "end".
 */
public final class FocusLambda implements kotlin.jvm.functions.Function0<Object> {
    private static final String[] KEYS = {"m30", "m60", "m90", "end", "off", "m15"};
    private final pe6 pending;
    private final String selectedId;
    private final oc2 requester;
    private final byte kind;

    public FocusLambda(pe6 pending, String selectedId, oc2 requester, byte kind) {
        this.pending = pending;
        this.selectedId = selectedId;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke() { return Footer.focusRequester(pending, selectedId, requester, KEYS[kind]); }
}
