/*
 * Adds nothing to DialogAction; the label and action go straight to its constructor.
 */
package unnamed;

/** A dialog button's label and action under the name ScreenContentLambda, SeriesDetailActions and ScreenScaffold use. */
public class ActionItem extends DialogAction {
    public ActionItem(String label, Object onClick) { super(label, onClick); }
}
