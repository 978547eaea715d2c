package unnamed;

/** Media3's Assertions (checkState) under this name. */
public final class FlowUtils {
    private FlowUtils() {}

    public static void checkState(boolean expression) { androidx.media3.common.util.Assertions.checkState(expression); }
}
