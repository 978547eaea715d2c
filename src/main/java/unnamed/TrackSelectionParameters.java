/*
 * Two ways in: wrap already built Parameters, or build them first from a ParametersBuilder with
 * toParameters(); either way SelectionParameters receives finished Parameters.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** DefaultTrackSelector.Parameters under the name PlaybackController casts to. */
public final class TrackSelectionParameters extends SelectionParameters implements TrackParameters {
    public TrackSelectionParameters(DefaultTrackSelector.Parameters parameters) {
        super(parameters);
    }

    public TrackSelectionParameters(ParametersBuilder builder) {
        super(builder.toParameters());
    }
}
