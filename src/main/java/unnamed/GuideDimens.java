/*
 * Maps the guide's names onto the shared dimension tokens, several under other names:
 * channelColumnWidth is the guide channel gutter, isLarge is isTv, and the end and vertical
 * paddings are the horizontal and vertical overscan.
 */
package unnamed;

/** The guide's dimension tokens under the screen's names (see {@link BribevikDimensKt}). */
public final class GuideDimens {
    private GuideDimens() { }

    public static float rowHeight(Composer composer) { return BribevikDimensKt.getGuideRowHeight(composer); }

    public static float channelColumnWidth(Composer composer) { return BribevikDimensKt.getGuideChannelGutter(composer); }

    public static boolean isLarge(Composer composer) { return BribevikDimensKt.isTv(composer); }

    public static float screenEndPadding(Composer composer) { return BribevikDimensKt.getOverscanHorizontal(composer); }

    public static float screenVerticalPadding(Composer composer) { return BribevikDimensKt.getOverscanVertical(composer); }
}
