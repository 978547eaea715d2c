package unnamed;

/** Compose text's TextLayoutResult as word-boundary checks read it. */
public abstract class SearchIndexRecord {
    public DescriptorArray lines;

    public abstract int getLineStart(int line);

    /** The word-break attribute at an offset (compared across a boundary). */
    public abstract int attributeAt(int offset);

    /** The attribute at the end of the text before an offset. */
    public abstract int attributeAtEnd(int offset);
}
