/*
 * Gives dialogs a remembered focus requester type: remember builds a fresh Value around a new
 * Compose requester and writes it into the current composer slot.
 */
package unnamed;

/** A Compose FocusRequester as the dialogs hold it (see {@link FocusRequester}): a {@link ComposeValue} carrying the real one. */
public interface FocusScope extends FocusRequester {
    /** remember { FocusRequester() }: a new requester, stored in the current slot. */
    static FocusScope remember(Object composer) {
        Value requester = new Value(new androidx.compose.ui.focus.FocusRequester());
        ComposeOps.wrap(composer).updateRememberedValue(requester);
        return requester;
    }

    /** The carrier of a remembered requester. */
    final class Value extends ComposeValue implements FocusScope {
        /**
         * Package-private, so only code in this package can wrap a requester as a FocusScope.
         */
        Value(Object real) { super(real); }
    }
}
