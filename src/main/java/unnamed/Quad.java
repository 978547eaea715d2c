/*
 * Four-step spacing scale for the UI. DEFAULT gives extraSmall 4, small 8, medium 16 and large 24
 * dp. unbox returns the float as it is.
 */
package unnamed;

/** The design system's spacing values (dp), provided through SpacingLocal. */
public final class Quad {
    /** The app's spacing scale in dp. */
    public static final Quad DEFAULT = new Quad(4f, 8f, 16f, 24f);

    /**
     * Raw dp numbers rather than Dp objects.
     */
    public final float extraSmall;
    public final float small;
    public final float medium;
    public final float large;

    public Quad(float extraSmall, float small, float medium, float large) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
    }

    /** A Dp's value in dp (Dp is an inline float here). */
    public static float unbox(float dp) { return dp; }
}
