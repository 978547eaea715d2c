/*
 * An immutable holder for a shadow's packed colour, packed offset and blur radius, all set by its
 * constructor.
 */
package unnamed;

/** Compose's Shadow (color, offset, blurRadius) as its saver restores it (kind 21). */
public final class AnimatedColor {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public AnimatedColor(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
