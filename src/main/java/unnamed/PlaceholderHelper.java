package unnamed;

import androidx.room.util.StringUtil;

/**
 * StringUtil.appendPlaceholders with the arguments reversed (the database member only). Other
 * classes extend this name (IndexedWrapper, IntValueKey), so it stays open.
 */
public class PlaceholderHelper {
    public PlaceholderHelper() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
