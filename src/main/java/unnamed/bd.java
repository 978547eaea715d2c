/*
 * Static pass-through helpers with no state. Each method hands its arguments unchanged to
 * RoomBridge, ModifierOps or LiveFlowNamesKt and returns that call's result, covering a Room
 * suspending block, two modifiers and a combine of three flows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** DBUtil.performSuspending under an obfuscated name: C(continuation, db, readOnly, inTransaction, block).
 * Also: Modifier.background (d) and focusRequester (n); each member delegates to the shared adapter bodies.
 */
public final class bd {
    private bd() {
    }

    public static Object C(Object continuation, androidx.room.RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return RoomBridge.performJava(continuation, db, readOnly, inTransaction, block);
    }

    public static Modifier2 d(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    public static Modifier2 n(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }

    /** combine(flow1, flow2, flow3, transform); the transform is a Kotlin suspend (a, b, c) -> r. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.coroutines.flow.Flow i(kotlinx.coroutines.flow.Flow a, kotlinx.coroutines.flow.Flow b, kotlinx.coroutines.flow.Flow c, Object transform) {
        // transform arrives as Object and is cast to Function4, so a value of any other type fails
        // here with ClassCastException.
        return LiveFlowNamesKt.bdCombine(a, b, c, (kotlin.jvm.functions.Function4) transform);
    }
}
