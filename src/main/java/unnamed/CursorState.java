/*
 * Mutable cursor state: a chunk buffer, a position starting at -1, and status flags; setIndex
 * moves the position and clears dirty.
 */
package unnamed;

public final class CursorState {
    public final ChunkBuffer buffer = new ChunkBuffer();
    public int index = -1;
    public boolean dirty;
    public boolean finished;
    public boolean closed;
    public boolean started;
    public Object value;

    public final void setIndex(int index) {
        this.index = index;
        this.dirty = false;
    }
}
