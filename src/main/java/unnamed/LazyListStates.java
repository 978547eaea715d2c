/*
 * Creates a lazy-list state remembered in the given composition, starting at the given first item
 * index and scroll offset, and returns it wrapped in a ComposeValue.
 */
package unnamed;

/** rememberLazyListState(index, offset) with its default mask. */
public final class LazyListStates {
    private LazyListStates() { }

    public static ComposeValue rememberLazyListState(int index, int offset, Object composer, int mask) {
        return new ComposeValue(androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(index, offset, Composer.unwrap(composer), 0, mask));
    }
}
