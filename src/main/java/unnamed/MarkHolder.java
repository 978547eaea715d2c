/*
 * The two actions of the confirmation. MarkActionReference chooses between them by its kind.
 */
package unnamed;

/** A card menu's "mark the whole series watched" confirmation (its view model). */
public interface MarkHolder {
    void confirmMarkSeries();

    void dismissMarkConfirm();
}
