/*
 * Passes C.TIME_UNSET as the duration, so the stream's length is treated as unknown and no seeking
 * is offered.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;

/** Media3's unseekable seek map of unknown duration. */
public final class UnseekableSeekMap extends SeekMap.Unseekable {
    public UnseekableSeekMap() {
        super(C.TIME_UNSET);
    }
}
