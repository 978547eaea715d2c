/*
 * Calls builder.build() on each use and passes the new Format to output.format, so the track gets
 * the builder's state at that moment.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

/** Hands a built format to a track. */
public final class TrackFormats {
    private TrackFormats() {}

    public static void setFormat(FormatBuilder builder, TrackOutput output) {
        output.format(builder.build());
    }
}
