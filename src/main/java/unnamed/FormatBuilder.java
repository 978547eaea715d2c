/*
 * Collects the two MIME types and builds a Media3 Format with only those set; a null field leaves
 * that property null.
 */
package unnamed;

import androidx.media3.common.Format;

/** The fields of a Media3 Format.Builder that the extractors set. */
public final class FormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;

    public Format build() {
        return new Format.Builder().setContainerMimeType(containerMimeType).setSampleMimeType(sampleMimeType).build();
    }
}
