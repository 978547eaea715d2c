/*
 * Carries the values of a Media3 AudioAttributes and builds the real object on demand through its
 * builder. The int fields are Media3 constants, passed through as given.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;

/** Media3 AudioAttributes as its constructor takes them (content type, flags, usage ...). */
public final class RendererConfig {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    public final boolean isContentSpatialized;
    public final boolean playbackHapticsEnabled;

    public RendererConfig(int contentType, int flags, int usage, int allowedCapturePolicy,
            int spatializationBehavior, boolean isContentSpatialized, boolean playbackHapticsEnabled) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.isContentSpatialized = isContentSpatialized;
        this.playbackHapticsEnabled = playbackHapticsEnabled;
    }

    public AudioAttributes toAudioAttributes() {
        // Each call creates a fresh builder and a new AudioAttributes, so one config can be
        // converted any number of times without sharing builder state.
        return new AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
                .setAllowedCapturePolicy(allowedCapturePolicy).setSpatializationBehavior(spatializationBehavior)
                .setIsContentSpatialized(isContentSpatialized).build();
    }
}
