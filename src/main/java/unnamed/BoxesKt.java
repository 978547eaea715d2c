/*
 * Holds two unrelated things: a traversal callback whose defaults accept every node and leave only
 * result to implement, and a static emptyState helper.
 */
package unnamed;

/**
 * kotlin-reflect's DFS.NodeHandler: called before and after a node's neighbours; result() when done.
 * The same name also holds the design system's empty state (emptyState).
 */
public abstract class BoxesKt {
    public boolean beforeChildren(Object node) { return true; }

    public void afterChildren(Object node) {}

    public abstract Object result();

    /** The design system's EmptyState(title, message, ...): the remaining parameters are left at their defaults. */
    public static void emptyState(String title, String message, Object a, Object b, Object c, Object d, Object e, Object f, Object composer, int changed, int mask) {
        // Only title and message are forwarded; a to f and changed are dropped.
        HeaderComposablesKt.EmptyState(title, message, null, Composer.unwrap(composer), 0, 4);
    }
}
