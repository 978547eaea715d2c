/*
 * Visited nodes collect in a HashSet that starts empty.
 */
package unnamed;

/** kotlin-reflect's DFS.VisitedWithSet. */
public final class VisitedSet {
    public final java.util.HashSet visited = new java.util.HashSet();

    public VisitedSet(byte kind) {}
}
