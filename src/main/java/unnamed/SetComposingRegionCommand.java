/*
 * Edit command that replaces the buffer's composing region with start to end, clamped to the text
 * and put in order.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        // Any existing composition is dropped first, so equal bounds leave the buffer with no
        // composition at all.
        boolean hasComposition = buffer.compositionStart != -1;
        TextSource valueBuilder = (TextSource)buffer.text;
        
        if (hasComposition) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }
        
        // Both bounds are clamped to 0..length and then ordered: with a text length of 5, start 7
        // and end 2 become 5 and 2, so setComposition(2, 5) is called, while start 3 and end 3 set
        // nothing.
        int newStart = CoroutineUtils.coerceIn(start, 0, valueBuilder.length());
        int newEnd = CoroutineUtils.coerceIn(end, 0, valueBuilder.length());
        
        if (newStart != newEnd) {
            if (newStart < newEnd) {
                buffer.setComposition(newStart, newEnd);
            } else {
                buffer.setComposition(newEnd, newStart);
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        
        if (!(object instanceof SetComposingRegionCommand)) {
            return false;
        }
        
        SetComposingRegionCommand command = (SetComposingRegionCommand)object;
        if (start != command.start) {
            return false;
        }
        
        return end == command.end;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares start and end.
        return start * 31 + end;
    }

    @Override
    public final String toString() {
        return ComposeIntrinsics.joinParts("SetComposingRegionCommand(start=", start, ", end=", end, ")");
    }
}
