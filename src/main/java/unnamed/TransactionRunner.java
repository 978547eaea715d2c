/*
 * Stores a DAO, an entity and a kind byte. invoke upserts the entity through the DAO's adapter on
 * the given connection and returns Unit.
 */
package unnamed;

/** Room block writing one entity through its DAO's upsert adapter; kind 18 = SyncStateStore (sync_state). */
public final class TransactionRunner implements DatabaseTask {
    public final Object dao;
    public final Object entity;
    public final byte kind;

    public TransactionRunner(Object dao, Object entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Any other kind throws before anything is written. A dao that isn't a SyncStateStore, or
        // a connection that isn't a Database, fails the casts instead.
        if (kind != 18) throw new IllegalStateException("TransactionRunner kind " + kind);
        ((SyncStateStore) dao).adapter.upsert((Database) connection, entity);
        return kotlin.Unit.INSTANCE;
    }
}
