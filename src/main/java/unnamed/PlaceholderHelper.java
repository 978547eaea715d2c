package unnamed;

public final class PlaceholderHelper {
    private PlaceholderHelper() {}

    /**
     * A device counts as low on memory when the system says it is a low-RAM device or its
     * per-app heap (memory class) is 128 MB or less.
     */
    public static boolean isLowMemory(int memoryClass, boolean isLowRamDevice) {
        return isLowRamDevice || memoryClass <= 128;
    }
}
