/*
 * Static helpers that pass through to Room's changed-row count on a SQLite connection and to
 * Kotlin's range and clamping functions; countChanges and totalChangedRows give the same count.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** SQLiteConnectionUtil.getTotalChangedRows under this decompiled name. */
public final class ChangeCounter {
    private ChangeCounter() {
    }

    public static int countChanges(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static int totalChangedRows(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Kotlin's {@code start until end}. */
    public static IntRange rangeOf(int start, int end) {
        // The end is exclusive: start 2 and end 5 cover 2, 3 and 4, and an end at or below start
        // gives an empty range.
        return new IntRange(kotlin.ranges.RangesKt.until(start, end));
    }

    /** Float.coerceIn(min, max). */
    public static float coerceIn(float value, float min, float max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }

    /** Long.coerceIn(min, max). */
    public static long clamp(long value, long min, long max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }

    /**
     * Same clamp as clamp: 12 with bounds 0 and 10 gives 10, and a min above max throws.
     */
    public static long coerceIn(long value, long min, long max) { return kotlin.ranges.RangesKt.coerceIn(value, min, max); }
}
