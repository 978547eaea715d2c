/*
 * Applies a semantics block to any modifier form and wraps the result.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

/** Modifier.semantics(properties = block) under this decompiled name. */
public final class ModifierBlocks {
    private ModifierBlocks() { }

    @SuppressWarnings("unchecked")
    public static Modifier2 withBlock(Object m, Object block) {
        // false is mergeDescendants, so children keep their own semantics nodes; a block that is
        // not a Function1 throws here.
        return new Modifier2(SemanticsModifierKt.semantics(Modifier2.real(m), false,
                (kotlin.jvm.functions.Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, kotlin.Unit>) block));
    }
}
