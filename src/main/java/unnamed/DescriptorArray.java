package unnamed;

/** Compose text's MultiParagraph as the text selection reads it: lines and offsets. */
public abstract class DescriptorArray {
    /** The laid-out width in pixels. */
    public float width;

    /** The line at a vertical position. */
    public abstract int findLine(float y);

    public abstract float getLineTop(int line);

    public abstract float getLineBottom(int line);

    public abstract int getLineForOffset(int offset);

    public abstract int getLineEnd(int line, boolean visibleEnd);

    /** The character offset at a packed (x, y) position. */
    public abstract int getOffsetForPosition(long position);

    /** The packed text range around a position's line, at a granularity (word, line ...). */
    public abstract long getLineRange(int offset, int granularity, PaintStrategy strategy);
}
