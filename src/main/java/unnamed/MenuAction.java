/*
 * Subclasses FocusRequestEffect without adding behaviour; all three arguments pass straight to its
 * constructor.
 */
package unnamed;

/** A dialog's first-focus effect (FocusRequestEffect) under the card menu's name. */
public final class MenuAction extends FocusRequestEffect {
    public MenuAction(Holder requester, kotlin.coroutines.Continuation completion, byte kind) {
        super(requester, completion, kind);
    }
}
