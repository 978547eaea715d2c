/*
 * Static forwards for generated code: Room's column lookup and query flows, and Compose string and
 * layout-node helpers.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** Room helpers under this decompiled name (the database members only). */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        // Throws when the statement has no column of that name, so a misspelt column fails at once
        // instead of reading another index.
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static Flow createQueryFlow(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        // The database, transaction flag, observed table names and query block all go straight to
        // RoomBridge.
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }

    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    /** Updater.set(value, setter) of the current layout node. */
    public static void applyNodeUpdate(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    /** Outlined tail after the node's updates: the real updates are complete, nothing remains. */
    public static void finishNodeSetup(Object composer) { ComposeOps.afterKeyHash(composer); }
}
