/*
 * Remembers a lazy-list state in the passed composition at the given start index and offset,
 * returned inside a ComposeValue.
 */
package unnamed;

/** rememberLazyListState(index, offset) with its default mask. */
public final class ListStateFactory {
    private ListStateFactory() { }

    public static ComposeValue rememberListState(int index, int offset, Object composer, int mask) {
        return new ComposeValue(androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(index, offset, Composer.unwrap(composer), 0, mask));
    }
}
