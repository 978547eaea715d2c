/*
 * A renderer factory whose decoder-fallback and extension-mode settings live in two public fields.
 * They are pushed into the base factory at every createRenderers call, after the constructor has
 * installed the given codec selector.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Media3's DefaultRenderersFactory with its decoder-fallback flag ({@link #enabled}) and extension
 * renderer mode ({@link #mode}) as fields, applied when the renderers are made; decoders are chosen
 * through the given codec selector.
 */
public final class TrackSelectionFactory extends DefaultRenderersFactory {
    public boolean enabled;
    public int mode;

    public TrackSelectionFactory(Context context, TrackSelectionCallback codecSelector) {
        super(context);
        // Installed once here, so every createRenderers call below uses this selector's decoder
        // lists.
        setMediaCodecSelector(codecSelector);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        // The fields are written right before super.createRenderers. A field changed after
        // construction therefore takes effect on the next call, and direct setter calls on the
        // factory are overwritten. Fields never set give false and 0.
        setEnableDecoderFallback(enabled);
        setExtensionRendererMode(mode);
        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener,
                textRendererOutput, metadataRendererOutput);
    }
}
