/*
 * Wraps a LazyListState so the radio screen's focus helpers can take it as a typed value.
 */
package unnamed;

/** rememberLazyListState() as the radio screen holds it (a ListSession for its focus tracker). */
public final class FocusRequesterHolder extends ComposeValue {
    public FocusRequesterHolder(androidx.compose.foundation.lazy.LazyListState real) { super(real); }
}
