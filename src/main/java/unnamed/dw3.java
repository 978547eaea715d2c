/*
 * Finishes an IN-list query by mutating the caller's builder and returning its full text. Example:
 * three values append "?,?,?" followed by the suffix, while an empty collection appends only the
 * suffix.
 */
package unnamed;

import androidx.room.util.StringUtil;
import java.util.Collection;

/** StringUtil.appendPlaceholders for an IN list under an obfuscated name: l (the database member only). */
public final class dw3 {
    private dw3() {
    }

    /** Appends one placeholder per value, then the suffix, and returns the SQL. */
    public static String l(Collection<?> values, StringBuilder builder, String suffix) {
        StringUtil.appendPlaceholders(builder, values.size());
        return builder.append(suffix).toString();
    }
}
