/*
 * Subtype of vp8 that carries one fixed int index.
 */
package unnamed;

public final class IndexedValue2 extends vp8 {
    public final int index;

    public IndexedValue2(int i) {
        this.index = i;
    }
}
