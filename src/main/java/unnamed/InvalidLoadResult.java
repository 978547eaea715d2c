/*
 * Stateless PageResult subtype whose text form is the fixed label LoadResult.Invalid.
 */
package unnamed;

public final class InvalidLoadResult extends PageResult {
    @Override
    public final String toString() {
        return "LoadResult.Invalid";
    }
}
