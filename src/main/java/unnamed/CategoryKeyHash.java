/*
 * An immutable pair of a category id and its stored content hash, as the category hash queries
 * return it.
 */
package unnamed;

/** A category's content hash as the sync reads it (categoryId, hash) to skip unchanged rows. */
public final class CategoryKeyHash {
    public final String categoryId;
    public final long hash;

    public CategoryKeyHash(String categoryId, long hash) {
        this.categoryId = categoryId;
        this.hash = hash;
    }
}
