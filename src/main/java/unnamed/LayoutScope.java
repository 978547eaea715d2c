/*
 * Lets a wrapped layout scope produce an aligned modifier by treating itself as a BoxScope.
 */
package unnamed;

/** A Compose layout scope (BoxScope, ColumnScope) a content lambda receives, as ComposeValue carries it. */
public interface LayoutScope {
    /** BoxScope.align(Modifier, alignment) on an empty modifier. */
    default Modifier2 align(Object alignment) {
        // Applies the alignment to an empty Modifier. The scope must really be a BoxScope; a
        // ColumnScope fails the cast.
        return new Modifier2(((androidx.compose.foundation.layout.BoxScope) ComposeValue.real(this))
                .align(androidx.compose.ui.Modifier.Companion, (androidx.compose.ui.Alignment) ComposeValue.real(alignment)));
    }
}
