/*
 * Wraps Compose's selection handle info key once in a static PropertyKey so Java code can use it.
 */
package unnamed;

/** The text selection semantics keys. */
public final class SelectionKeys {
    /** SelectionHandleInfoKey: where a selection or cursor handle is drawn. */
    public static final PropertyKey handleInfo = new PropertyKey(androidx.compose.foundation.text.selection.SelectionHandlesKt.getSelectionHandleInfoKey());

    private SelectionKeys() {
    }
}
