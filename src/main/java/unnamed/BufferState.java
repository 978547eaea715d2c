/*
 * Mutable holder for a source, position, count, queue and drawing target.
 */
package unnamed;

public final class BufferState {
    public me source;
    public long position = 0;
    public int count = 0;
    public final kk0 queue = new kk0();
    public AndroidCanvasDrawer target;
}
