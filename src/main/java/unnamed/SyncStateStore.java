/*
 * Database-backed PageSource for sync state rows. find and save run a DatabaseTransaction or a
 * TransactionRunner through EmptyValues.runOnDatabase, while observe builds a Flow tied to the
 * sync_state table. The three PageSource-named methods only forward to these.
 */
package unnamed;

public final class SyncStateStore extends PageSource {
    public final gm6 database;
    public final ka adapter;

    public SyncStateStore(gm6 database) {
        this.database = database;
        this.adapter = new ka(new ll0((byte) 22), new ml0((byte) 14), (byte) 7);
    }

    @Override // unnamed.PageSource
    public final Object find(long id, kotlin.coroutines.Continuation continuation, String key) {
        // The boolean pair is true,false here and false,true in save; transaction variant 1 serves
        // find and variant 2 serves observe.
        return EmptyValues.runOnDatabase(continuation, this.database, true, false, new DatabaseTransaction((byte) 1, id, key));
    }

    @Override // unnamed.PageSource
    public final kotlinx.coroutines.flow.Flow observe(long id, String key) {
        return ComposableLambdas.observeTables(this.database, false, new String[]{"sync_state"}, new DatabaseTransaction((byte) 2, id, key));
    }

    @Override // unnamed.PageSource
    public final Object save(SyncStateEntity syncStateEntity, kotlin.coroutines.Continuation continuation) {
        Object result = EmptyValues.runOnDatabase(continuation, this.database, false, true, new TransactionRunner(this, syncStateEntity, (byte) 18));
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // is replaced by m88.a.
        return result == e61.COROUTINE_SUSPENDED ? result : m88.a;
    }

    // PageSource's names for the three methods above.
    @Override
    public final Object loadPage(long id, String key, kotlin.coroutines.Continuation continuation) {
        // Argument order differs: key moves after continuation when forwarding to find.
        return find(id, continuation, key);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow findPageInfo(long id, String key) {
        return observe(id, key);
    }

    @Override
    public final Object fetchPages(SyncStateEntity entity, kotlin.coroutines.Continuation continuation) {
        return save(entity, continuation);
    }
}
