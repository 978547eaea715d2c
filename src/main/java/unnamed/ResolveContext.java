package unnamed;

/** kotlin-reflect's Name under this name (wraps the real one). */
public final class ResolveContext {
    public final kotlin.reflect.jvm.internal.impl.name.Name real;

    public ResolveContext(kotlin.reflect.jvm.internal.impl.name.Name real) { this.real = real; }

    @Override public boolean equals(Object o) { return o instanceof ResolveContext && real.equals(((ResolveContext) o).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
