/*
 * Static helpers with no state: a placeholder appender for Room SQL, a low-memory test and
 * forwarders to the serialization plugin's missing-field exception.
 */
package unnamed;

import androidx.room.util.StringUtil;

/**
 * StringUtil.appendPlaceholders with the arguments reversed (the database member only). Other
 * classes extend this name (IndexedWrapper, IntValueKey), so it stays open.
 */
public class PlaceholderHelper {
    public PlaceholderHelper() {
    }

    /**
     * Only the argument order changes: appendPlaceholders(3, sb) calls
     * StringUtil.appendPlaceholders(sb, 3).
     */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /**
     * A device counts as low on memory when the system says it is a low-RAM device or its
     * per-app heap (memory class) is 128 MB or less.
     */
    public static boolean isLowMemory(int memoryClass, boolean isLowRamDevice) {
        // Either condition is enough. A memoryClass of 128 gives true, while 192 on a device not
        // flagged as low-RAM gives false.
        return isLowRamDevice || memoryClass <= 128;
    }

    /** The serialization plugin's missing-field error for a constructor's seen mask. */
    public static void throwMissingFields(int seen, int golden, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, golden, descriptor);
    }

    public static void reportMissingFields(int seen, int golden, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, golden, descriptor);
    }
}
