package unnamed;

/** A Compose FocusRequester under this name (see {@link FocusRequester}). */
public interface FocusHandle extends ScopeHandle {
}
