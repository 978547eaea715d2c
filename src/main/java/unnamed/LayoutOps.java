/*
 * Each method takes values wrapped in ComposeValue or Modifier2, casts them back to the foundation
 * types and calls the Compose layout function. Any policy that comes back is wrapped in a new
 * ComposeValue. Column and row policies are built from an arrangement plus a cross-axis alignment,
 * and the box policy from an alignment and the min-constraint flag.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;

/**
 * Shared bodies of the invented layout adapters (column/row/box measure policies, Box, Spacer):
 * each unwraps its values and calls the real foundation function with $changed = 0.
 */
public final class LayoutOps {
    private LayoutOps() { }

    public static ComposeValue columnPolicy(Object arrangement, Object alignment, Object composer) {
        // A wrapped value of the wrong type fails the cast with ClassCastException; for example, a
        // horizontal arrangement cannot be passed to columnPolicy.
        return new ComposeValue(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) ComposeValue.real(arrangement),
                (Alignment.Horizontal) ComposeValue.real(alignment), Composer.unwrap(composer), 0));
    }

    public static ComposeValue rowPolicy(Object arrangement, Object alignment, Object composer) {
        return new ComposeValue(RowKt.rowMeasurePolicy((Arrangement.Horizontal) ComposeValue.real(arrangement),
                (Alignment.Vertical) ComposeValue.real(alignment), Composer.unwrap(composer), 0));
    }

    public static ComposeValue boxPolicy(Object alignment, boolean propagateMinConstraints) {
        // Takes no composer, because maybeCachedBoxMeasurePolicy is not a composable function.
        return new ComposeValue(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) ComposeValue.real(alignment), propagateMinConstraints));
    }

    /** Box(modifier) without content. */
    public static void box(Object modifier, Object composer) { BoxKt.Box(Modifier2.real(modifier), Composer.unwrap(composer), 0); }

    /**
     * spacer takes the composer first, while box takes the modifier first.
     */
    public static void spacer(Object composer, Object modifier) { SpacerKt.Spacer(Modifier2.real(modifier), Composer.unwrap(composer), 0); }
}
