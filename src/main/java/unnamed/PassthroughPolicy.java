/*
 * A single pure check with no state; all three conditions must hold.
 */
package unnamed;

/**
 * Whether the MediaCodec audio renderers are turned off so that FFmpeg decodes the audio: only
 * when software audio is preferred, FFmpeg is there and an audio track was found.
 */
public final class PassthroughPolicy {
    private PassthroughPolicy() {}

    public static boolean shouldPassthrough(String audioTrackId, boolean softwareAudioPreferred, boolean ffmpegAvailable) {
        // With preference and FFmpeg both true but a null audio track id, the result is false; a
        // non-null id makes it true.
        return softwareAudioPreferred && ffmpegAvailable && audioTrackId != null;
    }
}
