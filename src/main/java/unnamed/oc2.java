package unnamed;

/** A Compose FocusRequester under this name (see {@link FocusRequester}). */
public interface oc2 extends ScopeHandle {
}
