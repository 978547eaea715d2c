/*
 * Builds foundation's wrap-content modifier from an alignment held on the Java side, with the
 * key's real value choosing the variant. A horizontal alignment gives wrapContentWidth, a vertical
 * one wrapContentHeight, and any other Alignment wrapContentSize, always with unbounded set to
 * false.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;

/** Foundation's WrapContentElement: wrapContentWidth/Height/Size with the given alignment. */
public final class ElementKey extends Modifier2 {
    public ElementKey(Direction direction, SizeFactory factory, SizeKey key) { super(wrap(direction, ComposeValue.real(key))); }

    private static androidx.compose.ui.Modifier wrap(Direction direction, Object align) {
        androidx.compose.ui.Modifier m = androidx.compose.ui.Modifier.Companion;
        if (align instanceof Alignment.Horizontal) return SizeKt.wrapContentWidth(m, (Alignment.Horizontal) align, false);
        if (align instanceof Alignment.Vertical) return SizeKt.wrapContentHeight(m, (Alignment.Vertical) align, false);
        // A value that is no Alignment at all fails this cast with ClassCastException.
        return SizeKt.wrapContentSize(m, (Alignment) align, false);
    }
}
