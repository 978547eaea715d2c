package unnamed;

/** A Compose FocusRequester as the dialogs' first-focus effects hold it (SuspendAction2's scope). */
public interface ScopeHandle extends FocusRequester {
    /** Moves focus to the requester (the effect's one step). */
    static Object process(ScopeHandle requester) { return FocusRequestEffect.request(requester); }
}
