/*
 * Supplies layout sizes for a Compose UI that differ between TV and other devices. Each getter
 * reads a Boolean composition local through the Composer it is given, picks one of two fixed
 * floats and returns it, so callers must pass the active Composer. While a Compose trace is
 * running, each getter brackets its read with a start and an end trace event. Two corner shapes
 * are held as static constants, built by xm6.a from a corner size.
 */
package unnamed;

/**
 * Dimension tokens that switch between TV and non-TV sizes.
 */
public abstract class BribevikDimensKt {
    /**
     * Built once when the class loads from a 12f corner value, and the same on every device,
     * unlike the getters.
     */
    public static final wm6 cornerRadius = xm6.a(12.0f);

    /**
     * Returns 1.1f, so a 100-unit card is drawn at 110, or 1.0f (no change) when disableFocusScale
     * is true. It reads disableFocusScale, not isTv, so it does not depend on the device type.
     */
    public static float getCardFocusScale(Composer composer) {
        // Both the start and the end event are guarded by isTraceInProgress, so nothing is
        // recorded when tracing is off.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-CARD_FOCUS_SCALE> (Theme.kt:162)");
        }
        // The consumed value is cast and unboxed, so the local must hold a non-null Boolean, or
        // this throws.
        float f = ((Boolean) composer.consume(ColorsLocal.disableFocusScale)).booleanValue() ? 1.0f : 1.1f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 220f when the isTv local is true, 156f otherwise. Every getter below uses the same two-value
     * choice on isTv, so that one local switches all of these sizes together.
     */
    public static float getCategoryColumnWidth(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-CategoryColumnWidth> (Theme.kt:125)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 220.0f : 156.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 56f on TV, 42f elsewhere.
     */
    public static float getChannelRowHeight(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-ChannelRowHeight> (Theme.kt:135)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 56.0f : 42.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 250f on TV, 168f elsewhere.
     */
    public static float getGuideChannelGutter(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-GuideChannelGutter> (Theme.kt:144)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 250.0f : 168.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 88f on TV, 64f elsewhere.
     */
    public static float getGuideRowHeight(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-GuideRowHeight> (Theme.kt:147)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 88.0f : 64.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 12f on TV, 4f elsewhere.
     */
    public static float getHomeRowHeaderGap(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-HomeRowHeaderGap> (Theme.kt:98)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 12.0f : 4.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 16f on TV, 4f elsewhere.
     */
    public static float getHomeRowVerticalPadding(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-HomeRowVerticalPadding> (Theme.kt:101)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 16.0f : 4.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 24f on TV, 10f elsewhere.
     */
    public static float getHomeSectionGap(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-HomeSectionGap> (Theme.kt:92)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 24.0f : 10.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 135f on TV, 94f elsewhere. Paired with getHomeTileWidth this gives 240x135 (a ratio of about
     * 1.78) or 168x94 (about 1.79), so the tile keeps nearly the same shape on both.
     */
    public static float getHomeTileHeight(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-HomeTileHeight> (Theme.kt:107)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 135.0f : 94.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 240f on TV, 168f elsewhere.
     */
    public static float getHomeTileWidth(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-HomeTileWidth> (Theme.kt:104)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 240.0f : 168.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 240f on TV, 176f elsewhere.
     */
    public static float getLiveInfoPaneWidth(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-LiveInfoPaneWidth> (Theme.kt:128)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 240.0f : 176.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 48f on TV, 16f elsewhere.
     */
    public static float getOverscanHorizontal(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-OverscanHorizontal> (Theme.kt:74)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 48.0f : 16.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 27f on TV, 8f elsewhere.
     */
    public static float getOverscanVertical(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-OverscanVertical> (Theme.kt:77)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 27.0f : 8.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 186f on TV, 138f elsewhere. Against getPosterWidth, 186/124 and 138/92 both equal 1.5, so
     * the poster's height-to-width ratio stays 3:2 on both.
     */
    public static float getPosterHeight(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-PosterHeight> (Theme.kt:122)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 186.0f : 138.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * 124f on TV, 92f elsewhere.
     */
    public static float getPosterWidth(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-PosterWidth> (Theme.kt:119)");
        }
        float f = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue() ? 124.0f : 92.0f;
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return f;
    }

    /**
     * Returns the isTv flag itself, with the same trace bracketing, for callers that need the flag
     * rather than a size.
     */
    public static boolean isTv(Composer composer) {
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventStart("tv.bribevik.core.designsystem.theme.BribevikDimens.<get-isTv> (Theme.kt:69)");
        }
        boolean tv = ((Boolean) composer.consume(ColorsLocal.isTv)).booleanValue();
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd();
        }
        return tv;
    }

    /** True on TV (the large dimensions). */
    public static boolean isLargeScreen(Composer composer) { return (Boolean) composer.consume(ColorsLocal.largeDimens); }

    /** The live badge's shape: 4 dp rounded corners. */
    public static final wm6 badgeShape = xm6.a(4.0f);
}
