/*
 * A tree-walk handler that reports whether any node satisfies a predicate. The flag is a
 * one-element array passed in by the caller, so the caller sees the outcome too.
 */
package unnamed;

/** DFS.ifAny's handler: whether any node satisfies the predicate. */
public final class MultiStateSearch extends BoxesKt {
    public final UnaryCallback predicate;
    public final boolean[] found;

    public MultiStateSearch(UnaryCallback predicate, boolean[] found, byte kind) {
        this.predicate = predicate;
        this.found = found;
    }

    /** Stops descending once a node matched; a match sets the flag. */
    @Override
    public boolean beforeChildren(Object node) {
        // Only an explicit TRUE counts as a match; null or non-Boolean results leave the flag
        // unchanged.
        if (Boolean.TRUE.equals(predicate.invoke(node))) found[0] = true;
        return !found[0];
    }

    @Override
    public Object result() { return found[0]; }
}
