/*
 * A Modifier2 that wraps the BoxScope align modifier from Compose, built once in the constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** BoxScope.align(alignment): the modifier placing a box child (SessionFactory.createSession). */
public final class DefaultContinueState extends Modifier2 {
    public DefaultContinueState(SessionSource alignment) {
        // ComposeValue.real must return an Alignment here, or the cast throws ClassCastException.
        super(BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, (androidx.compose.ui.Alignment) ComposeValue.real(alignment)));
    }
}
