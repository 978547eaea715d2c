/*
 * Carries the kotlin.Metadata annotation of a file facade as one kind of metadata result.
 */
package unnamed;

/** KotlinClassMetadata.FileFacade (kind 2). */
public final class FileFacadeResult extends KotlinMetadataResult {
    public final kotlin.Metadata metadata;

    public FileFacadeResult(kotlin.Metadata metadata) { this.metadata = metadata; }
}
