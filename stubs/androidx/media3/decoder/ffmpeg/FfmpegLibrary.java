// Stand-in for Media3's FfmpegLibrary (androidx.media3:media3-decoder-ffmpeg): that extension is a native FFmpeg build that no Maven registry serves, so here it always reports itself unavailable.
package androidx.media3.decoder.ffmpeg;

/** Configures and queries the native FFmpeg decoder library, which is never loaded here. */
public final class FfmpegLibrary {
    private FfmpegLibrary() {}

    /** Returns whether the native library is loaded: never, without the native build. */
    public static boolean isAvailable() {
        return false;
    }
}
