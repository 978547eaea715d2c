/*
 * One shared PaintStrategy that overrides nothing, keeping PaintStrategy's own behavior.
 */
package unnamed;

/** The default PaintStrategy. */
public final class TextPaintSpec {
    /** The default adjustment: none. */
    public static final PaintStrategy DEFAULT = new PaintStrategy() {};

    private TextPaintSpec() {}
}
