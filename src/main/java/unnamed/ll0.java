/*
 * Room insert adapter chosen by kind: only kind 22 is supported, and both the query and the
 * binding throw IllegalStateException for any other kind.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room's EntityInsertAdapter under an obfuscated name; kind 22 = sync_state. */
public final class ll0 extends EntityInsertAdapter<Object> {
    public final byte kind;

    public ll0(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 22) return "INSERT INTO " + EntityRows.SYNC_STATE;
        throw new IllegalStateException("ll0 kind " + kind);
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind != 22) throw new IllegalStateException("ll0 kind " + kind);
        // The cast throws ClassCastException if an entity of another type is passed.
        EntityRows.syncState(statement, (SyncStateEntity) entity);
    }
}
