/*
 * Exposes density and font scale as two plain float readers.
 */
package unnamed;

/** A density and font scale (Compose's Density in the shape UnitScale implements). */
public interface ScaleProvider {
    float fontScale();

    float density();
}
