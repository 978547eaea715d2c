/*
 * Reports whether the FFmpeg decoder library can be used, and keeps a fixed set of six passthrough
 * audio MIME types.
 */
package unnamed;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;

import java.util.Set;

public abstract class FfmpegSupport {
    public static final Set passthroughMimeTypes = Base64Encoder.asSet(new String[]{"audio/ac3", "audio/eac3", "audio/eac3-joc", "audio/vnd.dts", "audio/vnd.dts.hd", "audio/truehd"});

    public static boolean isFfmpegAvailable() {
        Object obj;
        // Any Throwable from the availability check, errors included, is caught and counted as
        // unavailable, so this method never throws.
        try {
            obj = FfmpegLibrary.isAvailable();
        } catch (Throwable th) {
            obj = new FailureResult3(th);
        }
        if (obj instanceof FailureResult3) {
            obj = (Boolean) false;
        }
        return ((Boolean) obj).booleanValue();
    }
}
