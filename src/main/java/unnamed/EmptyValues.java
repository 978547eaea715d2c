package unnamed;

import kotlin.jvm.functions.Function1;

/** Holds DBUtil.performSuspending under this decompiled name (Java shape, continuation first). */
public final class EmptyValues {
    private EmptyValues() {
    }

    public static Object runOnDatabase(Object continuation, androidx.room.RoomDatabase db, boolean readOnly, boolean inTransaction, Function1 block) {
        return RoomBridge.performJava(continuation, db, readOnly, inTransaction, block);
    }
}
