/*
 * Static helpers that pass their arguments straight to Kotlin character, Compose modifier and Flow
 * functions. D gives a character's Unicode category for comparison with the fp0 constants. v drops
 * consecutive equal emissions, so collectors see a value only when it changes.
 */
package unnamed;

import kotlin.text.CharCategory;
import kotlin.text.CharsKt;

/** kotlin.text.CharsKt as the copies call it. */
public final class h58 {
    private h58() { }

    /** The Unicode category of the character (Char.category). */
    public static CharCategory D(char c) { return CharsKt.getCategory(c); }

    /** Compose's Modifier.onKeyEvent (the key-input modifier under the same R8 name). */
    public static Modifier2 O(Object modifier, Object onKeyEvent) { return ModifierOps.onKeyEvent(modifier, onKeyEvent); }

    /** kotlinx.coroutines' Flow.distinctUntilChanged() (FlowKt under the same R8 name). */
    public static kotlinx.coroutines.flow.Flow v(kotlinx.coroutines.flow.Flow flow) { return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow); }
}
