/*
 * Offers five identical names for Room's column-index lookup plus two unsigned-long conversions.
 * Each lookup throws IllegalArgumentException when the statement has no such column, instead of
 * returning -1.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** SQLiteStatementUtil.getColumnIndexOrThrow under this decompiled name and its spellings. */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int columnIndexOf(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int columnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** Kotlin's ULong.toDouble (UnsignedKt.ulongToDouble) under this name. */
    public static double m(long unsigned) {
        // The bits are read as unsigned; e.g. -1L gives 2^64 - 1, rounded to about
        // 1.8446744073709552E19.
        return kotlin.UnsignedKt.ulongToDouble(unsigned);
    }

    /** Kotlin's ULong.toString(radix). */
    public static String unsignedToString(int radix, long value) {
        // Radix comes first here but second in the stdlib call; e.g. unsignedToString(16, -1L)
        // gives ffffffffffffffff.
        return kotlin.UnsignedKt.ulongToString(value, radix);
    }
}
