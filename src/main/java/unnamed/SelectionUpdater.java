/*
 * Publishes each new video input format that the player reports into holder.selectedFlow, so
 * collectors of that flow see the latest one.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The analytics listener PlaybackController adds to the foreground player: the video format the
 * player selected goes to the holder's selectedFlow (stopAndRelease and resetState clear it).
 */
public final class SelectionUpdater implements AnalyticsListener {
    public final StateFlowHolder holder;

    public SelectionUpdater(StateFlowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
        // Each change overwrites the previous value. eventTime and evaluation are not read, and
        // every AnalyticsListener callback not overridden here keeps its default no-op.
        holder.selectedFlow.setValue(format);
    }
}
