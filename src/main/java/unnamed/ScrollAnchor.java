/*
 * An immutable pair of axis and offset; both fields are final and set only by the constructor.
 */
package unnamed;

/** A saved scroll position: its axis and offset (MultiFunction kind 24 restores it from [offset, isVertical]). */
public final class ScrollAnchor {
    public final ScrollAxis axis;
    public final float offset;

    public ScrollAnchor(ScrollAxis axis, float offset) {
        this.axis = axis;
        this.offset = offset;
    }
}
