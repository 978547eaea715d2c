/*
 * Lets DefaultTrackSelector.Parameters travel where TrackSelectionParameters are expected. The
 * superclass is built from the same values through buildUpon, and unwrap gives back the stored
 * selector parameters.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * Media3's DefaultTrackSelector.Parameters as the player code holds them: a TrackSelectionParameters
 * that carries the selector's own parameters in {@link #parameters}, which the player and selector
 * adapters pass on unwrapped.
 */
public class SelectionParameters extends androidx.media3.common.TrackSelectionParameters {
    public final DefaultTrackSelector.Parameters parameters;

    public SelectionParameters(DefaultTrackSelector.Parameters parameters) {
        // The superclass copy holds the same values, so code that reads only the base fields sees
        // them too.
        super(parameters.buildUpon());
        this.parameters = parameters;
    }

    /** The real parameters behind any TrackSelectionParameters given to the player or selector. */
    public static androidx.media3.common.TrackSelectionParameters unwrap(androidx.media3.common.TrackSelectionParameters parameters) {
        // Any other TrackSelectionParameters passes through unchanged, so calling unwrap on a
        // plain instance has no effect.
        return parameters instanceof SelectionParameters ? ((SelectionParameters) parameters).parameters : parameters;
    }

    @Override
    public ParametersBuilder buildUpon() {
        // Building on this object yields the local ParametersBuilder seeded from it, not the base
        // class's builder.
        return new ParametersBuilder(this);
    }
}
