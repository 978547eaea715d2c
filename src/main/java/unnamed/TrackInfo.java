/*
 * Stores one Media3 Format, set once in the constructor and never replaced.
 */
package unnamed;

import androidx.media3.common.Format;

/** The Media3 format of a parsed track. */
public final class TrackInfo {
    public final Format format;

    public TrackInfo(Format format) {
        this.format = format;
    }
}
