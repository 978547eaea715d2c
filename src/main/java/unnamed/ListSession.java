/*
 * Gives any implementor a layoutInfo that unwraps it through ComposeValue.real to a LazyListState
 * and builds a SessionLayout from that.
 */
package unnamed;

/**
 * A lazy list's state (LazyListState, carried by {@link ComposeValue}) as CurrentItemResolver reads
 * it: the keys of the items on screen.
 */
public interface ListSession {
    default SessionLayout layoutInfo() { return SessionLayout.of((androidx.compose.foundation.lazy.LazyListState) ComposeValue.real(this)); }
}
