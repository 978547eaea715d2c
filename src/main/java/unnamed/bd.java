package unnamed;

import kotlin.jvm.functions.Function1;

/** DBUtil.performSuspending under an obfuscated name: C(continuation, db, readOnly, inTransaction, block). */
public final class bd {
    private bd() {
    }

    public static Object C(Object continuation, androidx.room.RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return RoomBridge.performJava(continuation, db, readOnly, inTransaction, block);
    }
}
