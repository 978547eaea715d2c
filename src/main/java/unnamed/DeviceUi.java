package unnamed;

/** The theme's device dimensions (BribevikDimens) as the diagnostics screen reads them. */
public final class DeviceUi {
    private DeviceUi() { }

    public static float horizontalOverscan(Object composer) { return BribevikDimensKt.getOverscanHorizontal((Composer) composer); }

    public static float verticalOverscan(Object composer) { return BribevikDimensKt.getOverscanVertical((Composer) composer); }

    public static boolean isTv(Object composer) { return BribevikDimensKt.isTv((Composer) composer); }
}
