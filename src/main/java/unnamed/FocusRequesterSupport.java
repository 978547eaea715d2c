/*
 * Remembers a LazyListState at the given start index and offset, then rewraps its real state as
 * the radio screen's FocusRequesterHolder.
 */
package unnamed;

/** rememberLazyListState(index, offset) under the radio screen's name. */
public final class FocusRequesterSupport {
    private FocusRequesterSupport() { }

    public static FocusRequesterHolder remember(int index, int offset, Object composer, int mask) {
        return new FocusRequesterHolder((androidx.compose.foundation.lazy.LazyListState) LazyListStates.rememberLazyListState(index, offset, composer, mask).real);
    }
}
