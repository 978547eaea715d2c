/*
 * Carries the Kotlin metadata of a synthetic class result; the no-argument constructor leaves
 * metadata null, so readers must handle null.
 */
package unnamed;

/** KotlinClassMetadata.SyntheticClass (kind 3), also the result of an unknown kind. */
public final class SyntheticClassResult extends KotlinMetadataResult {
    public final kotlin.Metadata metadata;

    public SyntheticClassResult(kotlin.Metadata metadata) { this.metadata = metadata; }

    /** The result for an unknown kind: no metadata kept. */
    public SyntheticClassResult() { this(null); }
}
