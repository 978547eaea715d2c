/*
 * A DatabaseTask whose kind byte picks which write runs when Room invokes it with a connection.
 * Kind 25 inserts entity through the shared static playlists adapter and returns the new row id.
 */
package unnamed;

/**
 * Room write blocks of the DAOs (the generated insert lambdas), one kind per write. Kind 25: the
 * playlists insert of DbTransactionRunner.insert, returning the new row id.
 */
public final class DaoWriteLambda implements DatabaseTask {
    /** The playlists insert adapter (DbTransactionRunner holds the same Converter1 kind 15). */
    static final Converter1 PLAYLIST_INSERT = new Converter1((byte) 15);

    public final EpgSource dao;
    public final Object entity;
    public final byte kind;

    public DaoWriteLambda(EpgSource dao, Object entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Any kind other than 25 throws IllegalStateException naming that kind.
        switch (kind) {
            case 25: return PLAYLIST_INSERT.insertAndReturnId((DbConnection) connection, entity);
            default: throw new IllegalStateException("DaoWriteLambda kind " + kind);
        }
    }
}
