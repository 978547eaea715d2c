/*
 * Splits a Room raw query into its SQL text and a Binding that applies the query's bind function
 * to a statement; both are read once, at construction, from the same query.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Room's RoomRawQuery (the SQL and its binding function, as room-paging hands it to a paging
 * source's row converter) under this decompiled name: query = getSql(), guard.bind = the binding
 * function.
 */
public final class DaoHolder {
    public final RoomRawQuery rawQuery;
    public final String query;
    public final Binding guard;

    public DaoHolder(RoomRawQuery rawQuery) {
        this.rawQuery = rawQuery;
        this.query = rawQuery.getSql();
        this.guard = new Binding(rawQuery.getBindingFunction());
    }

    /** The binding function of the query. */
    public static final class Binding {
        public final Function1<SQLiteStatement, Unit> function;

        public Binding(Function1<SQLiteStatement, Unit> function) {
            this.function = function;
        }

        public void bind(SQLiteStatement statement) {
            // The Unit result is dropped; binding acts only through the statement it is given.
            function.invoke(statement);
        }
    }
}
