/*
 * A metadata result for one multi-file part, carrying its kotlin.Metadata annotation as given to
 * the constructor.
 */
package unnamed;

/** KotlinClassMetadata.MultiFileClassPart (kind 5). */
public final class MultiFilePartResult extends KotlinMetadataResult {
    public final kotlin.Metadata metadata;

    public MultiFilePartResult(kotlin.Metadata metadata) { this.metadata = metadata; }
}
