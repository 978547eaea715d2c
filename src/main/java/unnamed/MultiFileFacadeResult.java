/*
 * A metadata result for a multi-file facade, holding only its part class names.
 */
package unnamed;

/** KotlinClassMetadata.MultiFileClassFacade (kind 4): the names of its parts. */
public final class MultiFileFacadeResult extends KotlinMetadataResult {
    public java.util.List partClassNames;
}
