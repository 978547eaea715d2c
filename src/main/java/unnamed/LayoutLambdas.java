/*
 * Holds only a kind byte, fixed at construction, that tells the two alignment cases apart.
 */
package unnamed;

/**
 * The alignment lambda an Arrangement.spacedBy passes to its SpacedAligned (kind 27: spacedBy's
 * own default; 28: a vertical alignment); the arrangement it is given to reads only its presence.
 */
public final class LayoutLambdas {
    public final byte kind;

    public LayoutLambdas(byte kind) { this.kind = kind; }
}
