/*
 * Static forwards to the Kotlin stdlib, kotlinx.coroutines, Room and Compose modifiers: whitespace
 * and radix checks, scope and state-flow creation, launch, a table-observing Room flow and a
 * key-event modifier. launch swaps a null context for EmptyCoroutineContext and a null start for
 * CoroutineStart.DEFAULT, and casts block to Function2, so a block of any other type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under this decompiled name (the database members only). */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** Kotlin's Char.isWhitespace(). */
    public static boolean isWhitespace(char c) { return kotlin.text.CharsKt.isWhitespace(c); }

    /** Kotlin's checkRadix(radix): the radix Integer.toString is given must be in 2..36. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36; e.g. checkRadix(16) returns 16 while
        // checkRadix(37) throws IllegalArgumentException naming the range.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** kotlinx.coroutines' CoroutineScope(context), as the application's scope. */
    public static AppCoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        // CoroutineScope(context) adds a Job when the context lacks one, so cancelling that scope
        // cancels every coroutine launched in it.
        return new AppCoroutineScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    public static Flow observe(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        // Arguments reach RoomBridge.createFlow unchanged and in the same order.
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    /** kotlinx.coroutines' MutableStateFlow(value). */
    public static <T> kotlinx.coroutines.flow.MutableStateFlow<T> stateOf(T value) {
        // Each call creates a new, independent flow whose first value is value.
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    /** launch(scope, context, start, block) with the Kotlin defaults for null context and start. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Object block, int defaults) {
        // block is a suspend (CoroutineScope) -> Unit, a Function2 on the JVM.
        return kotlinx.coroutines.BuildersKt.launch(scope, context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start != null ? start : kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
    }

    /** Modifier.onKeyEvent (the Live channel list's type-to-search keys). */
    public static Modifier2 onKeyEvent(Object m, Object onKeyEvent) { return ModifierOps.onKeyEvent(m, onKeyEvent); }
}
