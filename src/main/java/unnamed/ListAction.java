/*
 * Adds nothing to FocusRequestEffect; the constructor hands requester, completion and kind
 * straight on.
 */
package unnamed;

/** A dialog's first-focus effect (FocusRequestEffect) under the version list's name. */
public final class ListAction extends FocusRequestEffect {
    public ListAction(Holder requester, kotlin.coroutines.Continuation completion, byte kind) {
        super(requester, completion, kind);
    }
}
