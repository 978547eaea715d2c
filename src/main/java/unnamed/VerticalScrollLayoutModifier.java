/*
 * Measures a child through measurable.y, using constraints derived from the incoming ones, and
 * caps the reported height at a bound taken from those constraints. It then hands the child and
 * that height to a PlacementBlock built with this modifier. The four stored values also drive
 * equals, hashCode and toString.
 */
package unnamed;

public final class VerticalScrollLayoutModifier implements LayoutMeasurer {
    public final p18 transformedText;
    public final Refresher textLayoutResultProvider;
    public final bw7 scrollerPosition;
    public final int cursorOffset;

    /**
     * Parameters come in a different order from the field declarations: scrollerPosition,
     * cursorOffset, transformedText, then the Refresher.
     */
    public VerticalScrollLayoutModifier(bw7 scrollerPosition, int cursorOffset, p18 transformedText, Refresher textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final fg4 measure(MeasureScope2 measureScope, zf4 measurable, long constraints) {
        am5 placeable = measurable.y(m21.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // Height is the smaller of the child's p value and the m21.g bound. A child of 800 under a
        // bound of 300 reports 300, and PlacementBlock gets that height alongside the unclamped
        // placeable.
        int height = Math.min(placeable.p, m21.g(constraints));
        int width = placeable.o;
        PlacementBlock block = new PlacementBlock(this, placeable, height);
        return measureScope.layout(width, height, PlacementAlignment.START, block);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // scrollerPosition is compared by reference, cursorOffset by value, transformedText
            // with equals, and the Refresher through y73.z; any mismatch makes the modifiers
            // unequal.
            if (!(other instanceof VerticalScrollLayoutModifier) || this.scrollerPosition != ((VerticalScrollLayoutModifier) other).scrollerPosition) {
                return false;
            }
            VerticalScrollLayoutModifier modifier = (VerticalScrollLayoutModifier) other;
            if (this.cursorOffset != modifier.cursorOffset
                || !this.transformedText.equals(modifier.transformedText)
                || !y73.z(this.textLayoutResultProvider, modifier.textLayoutResultProvider)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, starting from scrollerPosition and
        // cursorOffset.
        return this.textLayoutResultProvider.hashCode()
            + ((this.transformedText.hashCode() + ComposeIntrinsics.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition
            + ", cursorOffset=" + this.cursorOffset
            + ", transformedText=" + this.transformedText
            + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
    }
}
