/*
 * A function applied to a database connection. It sets a profile's isKids column to 1 or 0,
 * matched by profileId, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileKidsUpdater implements Function1 {
    public final boolean isKids;
    public final long profileId;

    public ProfileKidsUpdater(long profileId, boolean isKids) {
        this.isKids = isKids;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object connection) {
        int kids = isKids ? 1 : 0;
        long profile = profileId;
        DbConnection db = (DbConnection) connection;
        db.getClass();
        DbStatement statement = db.prepare("UPDATE profiles SET isKids = ? WHERE profileId = ?");
        long kidsValue = kids;
        // Parameters bind by 1-based position. The finally block closes the statement even if a
        // bind or the update throws.
        try {
            statement.bindLong(1, kidsValue);
            statement.bindLong(2, profile);
            statement.executeUpdate();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
