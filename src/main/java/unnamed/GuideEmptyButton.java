/*
 * Passes the label and the retry callback straight to DialogAction.
 */
package unnamed;

/** The empty guide's "Try again" button of its message dialog. */
public final class GuideEmptyButton extends DialogAction {
    public GuideEmptyButton(String label, Object onRetry) { super(label, onRetry); }
}
