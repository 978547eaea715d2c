/*
 * A stateless singleton whose align unwraps the alignment through ComposeValue.real, casts it to
 * Compose's Alignment and returns Compose's aligned Modifier in a new Modifier2.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** BoxScope.align on the bare Modifier (the box's scope object). */
public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() { }

    public Modifier2 align(Object alignment) { return new Modifier2(BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, (androidx.compose.ui.Alignment) ComposeValue.real(alignment))); }
}
