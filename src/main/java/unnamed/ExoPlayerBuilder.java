/*
 * Collects the optional parts of an ExoPlayer in public fields. On build it creates a fresh Media3
 * ExoPlayer.Builder, applies only the parts that were set and builds the player.
 */
package unnamed;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

/**
 * ExoPlayer.Builder as its fields are set directly (R8 inlined the setters); {@link #build()}
 * hands them to the real builder.
 */
public final class ExoPlayerBuilder {
    public final Context context;
    public final TrackSelectionFactory renderersFactory;
    /**
     * Each factory is asked for its object only inside build(); leaving one null keeps
     * ExoPlayer.Builder's default for that part.
     */
    public ComponentFactory trackSelectorFactory;
    public ComponentFactory bandwidthMeterFactory;
    public ComponentFactory mediaSourceFactory;
    public ComponentFactory loadControlFactory;
    public RendererConfig rendererConfig;
    /**
     * Both audio flags start false.
     */
    public boolean handleAudioBecomingNoisy;
    public boolean handleAudioFocus;
    public boolean built;

    public ExoPlayerBuilder(Context context, TrackSelectionFactory renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }

    /**
     * A new ExoPlayer.Builder is made on every call. So build() can run more than once, each time
     * creating a separate player and calling every set factory's get() again.
     */
    public ExoPlayer build() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
        if (trackSelectorFactory != null) {
            builder.setTrackSelector((androidx.media3.exoplayer.trackselection.TrackSelector) trackSelectorFactory.get());
        }
        if (bandwidthMeterFactory != null) {
            builder.setBandwidthMeter((BandwidthMeter) bandwidthMeterFactory.get());
        }
        if (mediaSourceFactory != null) {
            builder.setMediaSourceFactory((MediaSource.Factory) mediaSourceFactory.get());
        }
        if (loadControlFactory != null) {
            builder.setLoadControl((LoadControl) loadControlFactory.get());
        }
        // handleAudioFocus reaches the player only through setAudioAttributes, so it has no effect
        // while rendererConfig is null.
        if (rendererConfig != null) {
            builder.setAudioAttributes(rendererConfig.toAudioAttributes(), handleAudioFocus);
        }
        // This is always applied, unlike the parts above, so a false value explicitly turns
        // noisy-audio handling off.
        builder.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
        return builder.build();
    }
}
