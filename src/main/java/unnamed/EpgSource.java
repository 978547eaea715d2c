package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The playlists DAO (BribevikDatabase.playlistDao()); DbTransactionRunner implements it. */
public abstract class EpgSource {
    public abstract RoomDatabase getDatabase();

    public abstract Object getById(long id, ContinuationImpl continuation);

    public abstract Object getAll(ContinuationImpl continuation);

    public abstract Object insert(PlaylistEntity playlist, ContinuationImpl continuation);

    public abstract Object update(long secondaryKey, long primaryKey, ContinuationImpl continuation);
}
