/*
 * Serves as a semantics block: invoke casts its receiver to a SemanticsPropertyReceiver, marks it
 * a selectable group and returns Unit, as a Kotlin Function1 must.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

/** Semantics blocks by kind; 14: the drawer column is a selectable group (its items are selectable). */
public final class ModifierBlockLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public ModifierBlockLambda(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object receiver) {
        SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) receiver);
        return Unit.INSTANCE;
    }
}
