package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under an obfuscated name: n (the database members only). */
public final class y90 {
    private y90() {
    }

    public static Flow n(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }
}
