package unnamed;

/** One side of a Size (Coil's Dimension): a pixel count or undefined. */
public interface SizeDimension {
}
