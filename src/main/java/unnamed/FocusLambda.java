package unnamed;

/**
 * The lazily chosen focus requester of a sleep-timer row (see {@link Footer#focusRequester}):
 * kinds 4, 5, 0, 1, 2, 3 are the rows "off", "m15", "m30", "m60", "m90", "end". Kinds 11 and 12
 * are the Live category column's "All channels" row (ScreenContentLambda kind 8): 11 its click
 * selects it (GroupSelected), 12 its focus lets the channel column follow it (GroupFocused).
 */
public final class FocusLambda implements kotlin.jvm.functions.Function0<Object> {
    private static final String[] KEYS = {"m30", "m60", "m90", "end", "off", "m15"};
    private final pe6 pending;
    private final String selectedId;
    private final oc2 requester;
    private final byte kind;
    private kotlin.jvm.functions.Function1 onEvent;

    public FocusLambda(kotlin.jvm.functions.Function1 onEvent, byte kind) {
        this(null, null, null, kind);
        this.onEvent = onEvent;
    }

    public FocusLambda(pe6 pending, String selectedId, oc2 requester, byte kind) {
        this.pending = pending;
        this.selectedId = selectedId;
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11 || kind == 12) {
            onEvent.invoke(kind == 11 ? new GroupSelected(null) : new GroupFocused(null));
            return kotlin.Unit.INSTANCE;
        }
        return Footer.focusRequester(pending, selectedId, requester, KEYS[kind]);
    }
}
