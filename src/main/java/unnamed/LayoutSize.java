/*
 * Immutable width and height with a fixed flag; ZERO is a shared 0-by-0 instance that is not
 * fixed.
 */
package unnamed;

public final class LayoutSize {
    public static final LayoutSize ZERO = new LayoutSize(0, 0, false);
    public final boolean fixed;
    public final int width;
    public final int height;

    public LayoutSize(int width, int height, boolean fixed) {
        this.fixed = fixed;
        this.width = width;
        this.height = height;
    }
}
