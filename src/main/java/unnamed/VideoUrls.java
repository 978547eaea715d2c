/*
 * Decides whether a channel entry's URL points to video on demand: after dropping the query and
 * lowercasing, /live/ rejects it, /movie/ or /series/ accepts it, otherwise its extension must be
 * in VIDEO_EXTENSIONS.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

public abstract class VideoUrls {
    public static final Set VIDEO_EXTENSIONS = Base64Encoder.setOf(new String[]{"mp4", "mkv", "avi", "mov", "flv", "wmv", "mpg", "mpeg", "webm", "m4v", "3gp"});

    public static boolean isVideoUrl(ChannelEntry channelEntry) {
        channelEntry.getClass();
        String lowerCase = StringSplitter.substringBefore(channelEntry.url, '?').toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (StringSplitter.contains(lowerCase, "/live/", false)) {
            return false;
        }
        if (!StringSplitter.contains(lowerCase, "/movie/", false) && !StringSplitter.contains(lowerCase, "/series/", false)) {
            // Example: a/film.MKV?x=1 becomes a/film.mkv, giving mkv, which matches.
            String extension = StringSplitter.substringBefore(StringSplitter.substringAfterLast('.', lowerCase, ""), '/');
            return VIDEO_EXTENSIONS.contains(extension);
        }
        return true;
    }
}
