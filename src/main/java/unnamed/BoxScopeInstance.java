/*
 * Gives the same result as BoxScopeImpl.align but implements this program's BoxScope, so it can be
 * passed wherever a BoxScope is expected.
 */
package unnamed;

/** BoxScope.align(alignment) on the empty modifier. */
public final class BoxScopeInstance implements BoxScope {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() { }

    @Override
    public Modifier2 align(Object alignment) {
        // A non-Alignment value here throws ClassCastException.
        return new Modifier2(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, (androidx.compose.ui.Alignment) ComposeValue.real(alignment)));
    }
}
