/*
 * Formats elapsed times and relative times as text for the screens.
 */
package unnamed;

import java.util.Locale;

/** Times as the screens show them. */
public final class TimeFormat {
    private TimeFormat() { }

    /** A position in ms as h:mm:ss, or m:ss under an hour (negative counts as 0). */
    public static String formatDuration(long millis) {
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "1:02:05".
        // 65,000 ms gives "1:05". Locale.ROOT keeps the digits ASCII.
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        long rest = seconds % 60L;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest) : String.format(Locale.ROOT, "%d:%02d", minutes, rest);
    }

    /** The time relative to now ("Just now", "5 minutes ago" ...): MiscHelpers' composable. */
    public static String relativeTimeText(long time, Composer composer) {
        return MiscHelpers.Companion.relativeTimeText(time, Composer.unwrap(composer), 0);
    }
}
