/*
 * Joins an insert adapter and an update adapter into one Room EntityUpsertAdapter and exposes it
 * under five method names. Every one of them upserts: the insert runs first, and the update runs
 * when the insert hits a uniqueness conflict.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteConnection;

/** Room's EntityUpsertAdapter under a decompiled name (the third argument is unused); ConverterChain and ka are the same adapter under other names. */
public class ConverterSet {
    /**
     * Built once in the constructor; all five methods share it.
     */
    public final EntityUpsertAdapter<Object> adapter;

    public ConverterSet(EntityInsertAdapter<Object> insert, EntityDeleteOrUpdateAdapter<Object> update, byte unused) {
        this.adapter = new EntityUpsertAdapter<>(insert, update);
    }

    public void upsert(SQLiteConnection connection, Object entity) {
        adapter.upsert(connection, entity);
    }

    public void upsertAll(SQLiteConnection connection, Iterable<?> entities) {
        // The unchecked cast checks nothing; the adapters' bind casts each element, so a wrong
        // element type fails there with ClassCastException.
        adapter.upsert(connection, (Iterable<Object>) entities);
    }

    public void insert(SQLiteConnection connection, Object entity) {
        // Like the others this upserts, so an existing row is updated rather than causing a
        // conflict error.
        adapter.upsert(connection, entity);
    }

    public void insertAll(SQLiteConnection connection, Iterable<?> entities) {
        adapter.upsert(connection, (Iterable<Object>) entities);
    }

    public void insertOrUpdate(SQLiteConnection connection, Object entity) {
        adapter.upsert(connection, entity);
    }
}
