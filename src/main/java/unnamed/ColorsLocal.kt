package unnamed

/** The theme's composition locals (BribevikTheme provides them) under the names the UI code reads. */
object ColorsLocal {
    @JvmField val colors = ComposeValue(LocalBribevikColors)
    @JvmField val palette = colors
    @JvmField val key = colors
    @JvmField val current = colors
    @JvmField val local = colors
    @JvmField val localColors = colors
    @JvmField val LocalColors = colors
    @JvmField val LOCAL = colors
    @JvmField val LOCAL_COLORS = colors
    @JvmField val a = colors
    @JvmField val isTv = ComposeValue(LocalIsTv)
    @JvmField val largeDimens = ComposeValue(LocalLargeDimens)
    @JvmField val disableFocusScale = ComposeValue(LocalDisableFocusScale)
}
