/*
 * Immutable holder for one kind byte, set once at construction.
 */
package unnamed;

/** The spacedBy alignment lambda's kind (IconSpec's third argument; unused by spacedBy(space)). */
public final class IconTint {
    public final byte kind;

    public IconTint(byte kind) { this.kind = kind; }
}
