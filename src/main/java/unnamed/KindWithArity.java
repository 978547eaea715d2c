/*
 * Immutable value pairing a Kind with an int arity, with equality, hashing and text built from
 * both fields.
 */
package unnamed;

public final class KindWithArity {
    public final Kind kind;
    public final int arity;

    @Override
    public final String toString() {
        // The "KindWithArity(kind=..., arity=" prefix is built here; the helper receives the arity
        // and the closing parenthesis to finish it.
        return SqlBuilderFactory.appendWithSuffix(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a kind hash of 10 with arity 2 gives 10 * 31
        // + 2 = 312.
        return this.kind.hashCode() * 31 + Integer.hashCode(this.arity);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof KindWithArity) {
                KindWithArity kindWithArity = (KindWithArity)object;
                if (this.kind.equals(kindWithArity.kind) && this.arity == kindWithArity.arity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public KindWithArity(Kind kind, int n) {
        this.kind = kind;
        this.arity = n;
    }

    public final Kind getKind() {
        return this.kind;
    }

    public final int getArity() {
        return this.arity;
    }
}
