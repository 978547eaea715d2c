package unnamed;

/** kotlin-metadata-jvm's KotlinClassMetadata: the read form of a @Metadata annotation. */
public abstract class KotlinMetadataResult {
}
