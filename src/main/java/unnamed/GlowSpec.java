/*
 * A wrapper whose equality, hash and text all come from the wrapped Glow, so two wrappers of equal
 * glows are equal. real must not be null for these to work.
 */
package unnamed;

/** tv-material's Glow (see the stand-in in stubs) under this decompiled name. */
public final class GlowSpec {
    public final androidx.tv.material3.Glow real;

    public GlowSpec(androidx.tv.material3.Glow real) { this.real = real; }

    @Override public boolean equals(Object o) { return o instanceof GlowSpec && real.equals(((GlowSpec) o).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
