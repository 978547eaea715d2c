/*
 * Stores its controller and prebuffer flag at construction. getDecoderInfos answers every query
 * from MediaCodecSelector.DEFAULT, independent of those fields.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import java.util.List;

/**
 * The codec selector a player's renderers use (one per player; prebuffer tells the muted
 * prebuffer player's apart); decoders are Media3's default choice.
 */
public final class TrackSelectionCallback implements MediaCodecSelector {
    /** The PlaybackController that builds the player. */
    public final Object controller;
    public final boolean prebuffer;

    public TrackSelectionCallback(Object controller, boolean prebuffer, byte kind) {
        this.controller = controller;
        this.prebuffer = prebuffer;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
            boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        // Passes all three flags through unchanged and returns DEFAULT's list as it is; a
        // DecoderQueryException from the query reaches the caller.
        return MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
