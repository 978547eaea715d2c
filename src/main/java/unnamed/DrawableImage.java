/*
 * Wraps an Android Drawable as a RenderableImage: size queries go through DrawableSizes, drawing
 * goes to the drawable, and equality follows the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements RenderableImage {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final int getHeight() {
        return DrawableSizes.height(this.drawable);
    }

    @Override
    public final long getMemorySize() {
        Drawable drawable = this.drawable;
        // Counted as 4 bytes per pixel, so 100 × 50 gives 20,000. The 4L makes the product a long,
        // and a negative dimension gives a negative product that is clamped to 0.
        long size = DrawableSizes.height(drawable) * 4L * DrawableSizes.width(drawable);
        if(size < 0L) {
            size = 0L;
        }

        return size;
    }

    @Override
    public final int getWidth() {
        return DrawableSizes.width(this.drawable);
    }

    @Override
    public final boolean isShareable() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DrawableImage)) {
            return false;
        }

        return ValueEncoder.areEqual(this.drawable, ((DrawableImage)other).drawable) ? true : false;
    }

    @Override
    public final int hashCode() {
        // isShareable is always false, so the first term is the constant Boolean.hashCode(false),
        // 1237.
        return Boolean.hashCode(this.isShareable()) + this.drawable.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=" + this.isShareable() + ')';
    }
}
