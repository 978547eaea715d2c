package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under this decompiled name (the database members only). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static Flow observeQuery(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static Flow observeTables(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static Flow createFlow(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }
}
