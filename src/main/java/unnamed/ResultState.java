package unnamed;

/**
 * DataStore's internal State: the cached state of the data (Result, FailedResult, InitialResult,
 * UnsetResult ...), with the version it was read at.
 */
public abstract class ResultState<T> {
    public final int version;

    public ResultState(int version) {
        this.version = version;
    }
}
