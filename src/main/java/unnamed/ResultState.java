package unnamed;

/**
 * Base of the DataStore read states (FailedResult, IndexedValue3, IntKeyedValue): each carries the
 * version it was read at.
 */
public abstract class ResultState<T> {
    public final int version;

    public ResultState(int version) {
        this.version = version;
    }
}
