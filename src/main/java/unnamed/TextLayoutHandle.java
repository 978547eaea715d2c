package unnamed;

/** The text layout's LayoutCoordinates: converts a position into local coordinates. */
public interface TextLayoutHandle {
    /** A packed window position in the text layout's coordinates. */
    long toLocal(long position);
}
