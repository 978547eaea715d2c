/*
 * The trackSelectionFactory argument goes to DefaultTrackSelector as its track selection factory.
 * The parameters field is rebuilt from getParameters() at construction and after each
 * setParameters.
 */
package unnamed;

import android.content.Context;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * Media3's DefaultTrackSelector; {@link #parameters} mirrors its current parameters, and
 * parameters handed in wrapped are passed on unwrapped.
 */
public final class TrackSelector extends DefaultTrackSelector {
    public TrackSelectionParameters parameters;

    public TrackSelector(Context context, SelectionTimeout trackSelectionFactory) {
        super(context, trackSelectionFactory);
        this.parameters = new TrackSelectionParameters(getParameters());
    }

    @Override
    public void setParameters(androidx.media3.common.TrackSelectionParameters parameters) {
        // super runs first, so getParameters() on the next line returns what the base selector now
        // holds rather than the argument itself.
        super.setParameters(SelectionParameters.unwrap(parameters));
        this.parameters = new TrackSelectionParameters(getParameters());
    }
}
