/*
 * Edits Media3 track selection parameters while keeping renderer disable flags in a
 * SparseBooleanArray. The constructor copies the initial flags for indices below MAX_RENDERERS,
 * and setRendererDisabled changes only that array. toParameters writes every flag back into the
 * wrapped builder and then builds.
 */
package unnamed;

import android.util.SparseBooleanArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * DefaultTrackSelector.Parameters.Builder as PlaybackController uses it: the disabled renderers are
 * a SparseBooleanArray the caller edits directly (true = disabled).
 */
public final class ParametersBuilder extends androidx.media3.common.TrackSelectionParameters.Builder {
    /** Renderer indices Media3 keeps flags for. */
    private static final int MAX_RENDERERS = 32;

    public final DefaultTrackSelector.Parameters.Builder builder;
    public final SparseBooleanArray disabledRenderers = new SparseBooleanArray();

    public ParametersBuilder(SelectionParameters initial) {
        this.builder = initial.parameters.buildUpon();
        // Indices at or above MAX_RENDERERS are neither copied here nor written back in
        // toParameters.
        for (int i = 0; i < MAX_RENDERERS; i++) {
            if (initial.parameters.getRendererDisabled(i)) {
                disabledRenderers.put(i, true);
            }
        }
    }

    public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
        if (disabled) {
            disabledRenderers.put(rendererIndex, true);
        } else {
            // Deleting rather than storing false keeps only disabled indices in the array; get
            // returns false for an absent key.
            disabledRenderers.delete(rendererIndex);
        }
        return this;
    }

    DefaultTrackSelector.Parameters toParameters() {
        for (int i = 0; i < MAX_RENDERERS; i++) {
            // Every index is written, so a renderer re-enabled here is also cleared in the builder
            // and not left as copied from the initial parameters.
            builder.setRendererDisabled(i, disabledRenderers.get(i));
        }
        return builder.build();
    }

    @Override
    public TrackSelectionParameters build() {
        return new TrackSelectionParameters(this);
    }
}
