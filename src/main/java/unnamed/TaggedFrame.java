/*
 * Base for ID3 frame types; the constructor only forwards the frame id to Id3Frame.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

/** A Media3 ID3 frame; {@code id} is the four-letter frame id. */
public abstract class TaggedFrame extends Id3Frame {
    public TaggedFrame(String id) {
        super(id);
    }
}
