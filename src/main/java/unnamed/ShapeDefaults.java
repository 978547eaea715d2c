/*
 * Static shapes and size lookups that forward to BribevikDimensKt, so callers take them from one
 * class. The size methods read through the given composer, so they are called during composition.
 */
package unnamed;

/**
 * The design system's shapes and size tokens under this name: the rounded corner (12 dp, see
 * {@link BribevikDimensKt#cornerRadius}) for cards, dialogs and badges, the plain rectangle, and
 * the TV-switched dimensions of {@link BribevikDimensKt} (expanded layouts are the TV ones).
 */
public final class ShapeDefaults {
    /**
     * The private constructor prevents instances; everything here is static.
     */
    private ShapeDefaults() { }

    /**
     * cardShape and dialogShape are this same instance, so all three round their corners alike.
     */
    public static final ComposeValue cornerRadius = (ComposeValue) BribevikDimensKt.cornerRadius;
    public static final ComposeValue cardShape = cornerRadius;
    public static final ComposeValue dialogShape = cornerRadius;
    /**
     * Created separately from Shapes.RECTANGLE; rectangle below is an alias of this one.
     */
    public static final ComposeValue RECTANGLE = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    public static final ComposeValue rectangle = RECTANGLE;

    public static boolean isTv(Composer composer) { return BribevikDimensKt.isTv(composer); }
    /**
     * Gives the same answer as isTv.
     */
    public static boolean isExpanded(Composer composer) { return BribevikDimensKt.isTv(composer); }
    /** The overscan margin above and below screen content. */
    public static float verticalPadding(Composer composer) { return BribevikDimensKt.getOverscanVertical(composer); }
    /** The overscan margin at the content's end. */
    public static float endPadding(Composer composer) { return BribevikDimensKt.getOverscanHorizontal(composer); }
    public static float categoryWidth(Composer composer) { return BribevikDimensKt.getCategoryColumnWidth(composer); }
    public static float infoPaneWidth(Composer composer) { return BribevikDimensKt.getLiveInfoPaneWidth(composer); }
    /** The gap between the home screen's sections. */
    public static float spacing(Composer composer) { return BribevikDimensKt.getHomeSectionGap(composer); }
}
