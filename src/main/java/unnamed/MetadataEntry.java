package unnamed;

import androidx.media3.common.Metadata;

/** A Media3 metadata entry. */
public interface MetadataEntry extends Metadata.Entry {
}
