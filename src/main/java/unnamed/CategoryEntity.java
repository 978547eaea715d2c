/*
 * One row of the categories table as an immutable value: seven final fields set in the
 * constructor. equals and hashCode cover all seven, so two entities with the same key but a
 * different name or hash are unequal.
 */
package unnamed;

import java.util.Objects;

/** A categories row; type is "live", "vod", "series" or "radio". */
public final class CategoryEntity {
    public final long playlistId;
    public final String type;
    public final String categoryId;
    public final String name;
    public final int sortOrder;
    public final boolean isAdult;
    public final long hash;

    public CategoryEntity(long playlistId, String type, String categoryId, String name, int sortOrder, boolean isAdult, long hash) {
        this.playlistId = playlistId;
        this.type = type;
        this.categoryId = categoryId;
        this.name = name;
        this.sortOrder = sortOrder;
        this.isAdult = isAdult;
        this.hash = hash;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(other instanceof CategoryEntity)) return false;
        CategoryEntity o = (CategoryEntity) other;
        return playlistId == o.playlistId && type.equals(o.type) && categoryId.equals(o.categoryId) && name.equals(o.name)
                && sortOrder == o.sortOrder && isAdult == o.isAdult && hash == o.hash;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal entities always get equal
        // hash codes.
        return Objects.hash(playlistId, type, categoryId, name, sortOrder, isAdult, hash);
    }
}
