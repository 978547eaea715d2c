package unnamed;

import androidx.room.util.StringUtil;

/** StringUtil.appendPlaceholders with the arguments reversed (the database member only). */
public final class PlaceholderHelper {
    private PlaceholderHelper() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
