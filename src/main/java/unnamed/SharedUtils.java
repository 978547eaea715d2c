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
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static Flow createQueryFlow(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }
}
