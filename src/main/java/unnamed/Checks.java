package unnamed;

/** Argument checks (Media3's Assertions). */
public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }
}
