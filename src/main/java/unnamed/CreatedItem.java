/*
 * Immutable ProfileResult carrying a name, an avatar number and a kids flag, compared and hashed
 * by all three.
 */
package unnamed;


public final class CreatedItem implements ProfileResult
{
    public final int avatar;
    public final boolean isKids;
    public final String name;
    
    public CreatedItem(final int avatar, final String name, final boolean isKids) {
        this.name = name;
        this.avatar = avatar;
        this.isKids = isKids;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CreatedItem && this.name.equals(((CreatedItem)o).name) && this.avatar == ((CreatedItem)o).avatar && this.isKids == ((CreatedItem)o).isKids);
    }
    
    @Override
    public final int hashCode() {
        // Starts from the name hash times 31, folds in avatar through Assertions.combineIntHash
        // with multiplier 31, then adds the isKids hash. name must be non-null, since equals and
        // hashCode dereference it.
        return Boolean.hashCode(this.isKids) + Assertions.combineIntHash(this.avatar, this.name.hashCode() * 31, 31);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Created(name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", isKids=");
        // CoverView.finishWithBoolean receives the flag and the closing parenthesis to finish the
        // text. The text opens with "Created(name=", not the class name.
        return CoverView.finishWithBoolean(sb, this.isKids, ")");
    }
}
