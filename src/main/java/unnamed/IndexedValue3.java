package unnamed;

/**
 * Carries a value paired with an index.
 */
public final class IndexedValue3 extends ResultState {
    public final Object value;
    public final int index;

    /**
     * The index comes first in the parameters, but the kind goes to the superclass.
     */
    public IndexedValue3(int index, int kind, Object value) {
        super(kind);
        this.value = value;
        this.index = index;
    }
}
