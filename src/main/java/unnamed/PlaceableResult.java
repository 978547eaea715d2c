/*
 * Holds four float edges set once in the constructor without checks, so nothing enforces the order
 * of left and right or of top and bottom.
 */
package unnamed;

/**
 * A rectangle in pixels (Compose's geometry Rect): left, top, right, bottom.
 */
public final class PlaceableResult {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PlaceableResult(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
