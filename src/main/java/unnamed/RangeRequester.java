/*
 * Sends range requests to a Room database. requestRange wraps its two long bounds in a
 * DatabaseQuery2 and passes it to DbTransactions.performSuspending, along with the caller's
 * continuation, true and false. It returns whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.room.RoomDatabase;

public final class RangeRequester {
    public final RoomDatabase upstream;
    public final ka policy;

    public RangeRequester(RoomDatabase roomDatabase) {
        this.upstream = roomDatabase;
        byte b = (byte) 7;
        // policy is built once per instance from fresh converter objects and is never reassigned.
        this.policy = new ka(new Converter1((byte) 21), new Converter2((byte) 13), b);
    }

    public final Object requestRange(long j, long j2, ContinuationImpl continuationImpl) {
        DatabaseQuery2 databaseQuery2 = new DatabaseQuery2((byte) 10, j, j2);
        return DbTransactions.performSuspending(continuationImpl, this.upstream, true, false, databaseQuery2);
    }
}
