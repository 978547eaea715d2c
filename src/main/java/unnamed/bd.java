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
}
