/*
 * Room-backed EpgSource whose reads and writes each run through DbTransactions.perform on the held
 * database, with the query carried by a Function1 object. Reads pass true, false as the two flags
 * and writes pass false, true. The continuation is handed straight through, so each method may
 * return the coroutine suspension marker.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DbTransactionRunner extends EpgSource {
    public final RoomDatabase database;
    public final Converter1 converter;

    public DbTransactionRunner(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.converter = new Converter1((byte) 15);
    }

    @Override
    public final RoomDatabase getDatabase() {
        return database;
    }

    @Override
    public final Object getById(long id, ContinuationImpl continuationImpl) {
        // getById and getAll return perform's result unchanged, suspension marker included.
        Function1 function1 = new PlaylistQueryFunction(id, (byte) 2);
        return DbTransactions.perform(continuationImpl, this.database, true, false, function1);
    }

    @Override
    public final Object getAll(ContinuationImpl continuationImpl) {
        Function1 function1 = new ValueConverter((byte) 4);
        return DbTransactions.perform(continuationImpl, this.database, true, false, function1);
    }

    @Override
    public final Object insert(PlaylistEntity channelInfo, ContinuationImpl continuationImpl) {
        Function1 function1 = new DaoWriteLambda(this, channelInfo, (byte) 25);
        return DbTransactions.perform(continuationImpl, this.database, false, true, function1);
    }

    @Override
    public final Object update(long secondaryKey, long primaryKey, ContinuationImpl continuation) {
        // primaryKey is passed before secondaryKey, the reverse of this method's parameter order.
        Function1 operation = new StreamDbOperation((byte) 26, primaryKey, secondaryKey);
        Object result = DbTransactions.perform(continuation, this.database, false, true, operation);
        // The suspension marker must go back unchanged so the caller suspends; a finished result
        // is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
