/*
 * Builds a fill-max modifier for one direction and fraction, and carries it as a Modifier2.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.foundation.layout.SizeKt;

/** Foundation's FillElement (fillMaxWidth/Height/Size with a fraction). */
public final class FillModifierElement extends Modifier2 implements FillElement {
    public FillModifierElement(Direction direction, float fraction) { super(fill(direction, fraction)); }

    private static androidx.compose.ui.Modifier fill(Direction direction, float fraction) {
        androidx.compose.ui.Modifier m = androidx.compose.ui.Modifier.Companion;
        // Horizontal fills the width, Vertical the height, and any other direction both; a
        // fraction of 0.5f takes half the available space.
        return direction == Direction.Horizontal ? SizeKt.fillMaxWidth(m, fraction)
                : direction == Direction.Vertical ? SizeKt.fillMaxHeight(m, fraction) : SizeKt.fillMaxSize(m, fraction);
    }

    /**
     * Declared here to pin then to Modifier2's chaining rather than FillElement's default.
     */
    @Override public Modifier2 then(androidx.compose.ui.Modifier other) { return super.then(other); }
}
