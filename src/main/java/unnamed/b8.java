/*
 * Carries only a kind byte, fixed in the constructor and read through the public final field.
 */
package unnamed;

/** The alignment lambda a spacedBy arrangement carries, under its R8 name (see {@link AlignmentLambda}). */
public final class b8 {
    public final byte kind;

    public b8(byte kind) { this.kind = kind; }
}
