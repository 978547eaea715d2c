/*
 * Base for the states a store can hold; each one fixes, when it is built, the version it was read
 * at.
 */
package unnamed;

/**
 * The state a DataStore holds (its internal State): every kind carries the version it was read at.
 * FailedResult is the read failure; IntKeyedValue and IndexedValue3 are further kinds.
 */
public abstract class ResultState<T> {
    public final int version;

    public ResultState(int version) {
        this.version = version;
    }
}
