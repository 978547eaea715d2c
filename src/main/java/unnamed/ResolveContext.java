/*
 * Wraps a name string; equality, hashing and printing all depend on that string alone.
 */
package unnamed;

/** kotlin-reflect's Name under this name: an identifier, or a special name such as "<no name provided>". */
public final class ResolveContext {
    public final String name;

    public ResolveContext(String name) { this.name = name; }

    /**
     * A null name makes equals and hashCode throw NullPointerException.
     */
    @Override public boolean equals(Object o) { return o instanceof ResolveContext && name.equals(((ResolveContext) o).name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
}
