/*
 * Immutable value pairing an owner object with a long key. Equality and hashing both use the two
 * fields, so instances with the same owner and key are interchangeable as map keys or set members.
 */
package unnamed;

public final class BackHandlerInfo extends PaddingModifiers
{
    public final long compositeKey;
    public final Object owner;
    
    public BackHandlerInfo(final long compositeKey, final Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // owner must be non-null here and in hashCode, because owner.equals and owner.hashCode are
        // called on it directly.
        return this == o || (o instanceof BackHandlerInfo && this.owner.equals(((BackHandlerInfo)o).owner) && this.compositeKey == ((BackHandlerInfo)o).compositeKey);
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.compositeKey) + this.owner.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
