package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/** FlowUtil.createFlow under this decompiled name (the database members only). */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** Kotlin's Char.isWhitespace(). */
    public static boolean isWhitespace(char c) { return kotlin.text.CharsKt.isWhitespace(c); }

    /** kotlinx.coroutines' CoroutineScope(context), as the application's scope. */
    public static AppCoroutineScope create(kotlin.coroutines.CoroutineContext context) {
        return new AppCoroutineScope(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    public static Flow observe(androidx.room.RoomDatabase db, boolean inTransaction, String[] tableNames, Function1 block) {
        return RoomBridge.createFlow(db, inTransaction, tableNames, block);
    }
}
