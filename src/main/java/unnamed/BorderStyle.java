/*
 * Wraps a tv-material Border as its own type; equality, hash code and text all delegate to the
 * wrapped Border, so wrappers of equal borders are equal and hash alike.
 */
package unnamed;

/** tv-material's Border (see the stand-in in stubs) under this decompiled name. */
public final class BorderStyle {
    public final androidx.tv.material3.Border real;

    public BorderStyle(androidx.tv.material3.Border real) { this.real = real; }

    @Override public boolean equals(Object o) { return o instanceof BorderStyle && real.equals(((BorderStyle) o).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
