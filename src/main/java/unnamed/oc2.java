/*
 * Wraps a focus requester in ComposeValue. The no-argument constructor creates a fresh
 * FocusRequester, while the other wraps an existing object without checking its type.
 */
package unnamed;

/**
 * A Compose FocusRequester under this name (see {@link FocusRequester}): {@code new oc2()} makes a
 * new real requester, and remembered requesters are carried in one too.
 */
public class oc2 extends ComposeValue implements ScopeHandle {
    public oc2() { super(new androidx.compose.ui.focus.FocusRequester()); }

    public oc2(Object real) { super(real); }
}
