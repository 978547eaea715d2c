/*
 * Groups thin static forwarders: a Room database call passed straight to RoomBridge.performJava,
 * and modifier helpers that each call ModifierOps. background and backgroundModifier make the same
 * call, as do focusRequester, focusHandle and enabledModifier, so a change in ModifierOps changes
 * all of them together.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Holds DBUtil.performSuspending under this decompiled name (Java shape, continuation first).
 * Also: Modifier.background and focusRequester; each member delegates to the shared adapter bodies.
 */
public final class EmptyValues {
    /** Kotlin's emptyList() (PackageSignatureHelper.getSignatureBytes). */
    public static final java.util.List INSTANCE = java.util.Collections.EMPTY_LIST;

    private EmptyValues() {
    }

    /**
     * Arguments reach RoomBridge in the same order, continuation first, with readOnly and
     * inTransaction forwarded unchanged and the block run as given.
     */
    public static Object runOnDatabase(Object continuation, androidx.room.RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return RoomBridge.performJava(continuation, db, readOnly, inTransaction, block);
    }

    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    public static Modifier2 backgroundModifier(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    public static Modifier2 focusRequester(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
    public static Modifier2 focusHandle(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
    /** A list item's modifier with its focus requester (Modifier.focusRequester). */
    public static Modifier2 enabledModifier(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
}
