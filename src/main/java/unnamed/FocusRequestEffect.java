package unnamed;

/** The A/V menu's first-focus effect (LaunchedEffect block): moves focus to the menu's requester. */
public final class FocusRequestEffect implements kg2 {
    private final oc2 requester;

    public FocusRequestEffect(oc2 requester) { this.requester = requester; }

    @Override
    public Object K(Object scope, Object continuation) {
        requester.requestFocus();
        return kotlin.Unit.INSTANCE;
    }
}
