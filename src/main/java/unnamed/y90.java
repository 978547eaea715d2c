/*
 * Two static forwards without state: n hands a database, a transaction flag, the watched table
 * names and a query block to RoomBridge.createFlow, and w remembers a composable lambda under an
 * integer key through ComposableLambdas.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under an obfuscated name: n (the database members only).
 * Also: rememberComposableLambda (w) under this name (see {@link ComposableLambdas}).
 */
public final class y90 {
    private y90() {
    }

    public static Flow n(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static ComposableLambda2 w(int key, Object block, Object composer) { return ComposableLambdas.rememberComposableLambda(key, block, composer); }
}
