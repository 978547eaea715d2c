/*
 * Formats a programme's start and end as two 24-hour clock times joined by an en dash.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A programme's time span as the search's reminder dialog shows it. */
public final class TimeRanges {
    private TimeRanges() { }

    /** Start and end (epoch ms) as "HH:mm–HH:mm" in the device's time zone. */
    public static String formatTimeRange(long start, long end) {
        // A fresh formatter on each call uses the default time zone and is never shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ROOT);
        return format.format(new Date(start)) + '\u2013' + format.format(new Date(end));
    }
}
