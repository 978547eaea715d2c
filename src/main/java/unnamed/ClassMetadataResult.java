/*
 * Carries a class's kotlin.Metadata annotation as the class kind of metadata result.
 */
package unnamed;

/** KotlinClassMetadata.Class (kind 1). */
public final class ClassMetadataResult extends KotlinMetadataResult {
    public final kotlin.Metadata metadata;

    public ClassMetadataResult(kotlin.Metadata metadata) { this.metadata = metadata; }
}
