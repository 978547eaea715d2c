/*
 * Room update adapter for kind 14 only: the query and the binding both throw IllegalStateException
 * for any other kind.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room's EntityDeleteOrUpdateAdapter under an obfuscated name; kind 14 = sync_state. */
public final class ml0 extends EntityDeleteOrUpdateAdapter<Object> {
    public final byte kind;

    public ml0(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 14) return EntityRows.UPDATE_SYNC_STATE;
        throw new IllegalStateException("ml0 kind " + kind);
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind != 14) throw new IllegalStateException("ml0 kind " + kind);
        SyncStateEntity e = (SyncStateEntity) entity;
        // syncState binds the row's columns and returns the next free parameter index. playlistId
        // and kind then fill the following two slots, for example 12 and 13 when it returns 12, so
        // their order must match UPDATE_SYNC_STATE.
        int next = EntityRows.syncState(statement, e);
        statement.bindLong(next, e.playlistId);
        statement.bindText(next + 1, e.kind);
    }
}
