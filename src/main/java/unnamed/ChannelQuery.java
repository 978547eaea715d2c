/*
 * b casts the connection to bp6, prepares the lookup with i0, binds seven positional parameters
 * and reads at most one row into a ChannelEntity. The statement is closed on every path. Any
 * throwable is passed up unchanged.
 */
package unnamed;

/**
 * Loads the first live channel with the given number in a playlist, skipping channels
 * hidden or locked for the profile and, unless the flag is 1, channels in locked or adult
 * categories. Returns null when no row matches.
 */
public final class ChannelQuery implements wf2 {
    public final long playlistId;
    public final int number;
    public final long profileId;
    public final int bypassLock;

    /**
     * The arguments come in a different order from the fields. number and bypassLock are both int,
     * so swapping them at a call site still compiles and gives the wrong query.
     */
    public ChannelQuery(int number, int bypassLock, long playlistId, long profileId) {
        this.playlistId = playlistId; this.number = number;
        this.profileId = profileId; this.bypassLock = bypassLock;
    }

    @Override
    public final Object b(Object connection) {
        try {
            bp6 db = (bp6) connection;
            dp6 stmt = db.i0(
                "SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.number = ?"
                + " AND l.deletedAt IS NULL"
                + " AND NOT EXISTS(SELECT 1 FROM hidden_channels h"
                + " WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)"
                + " AND NOT EXISTS(SELECT 1 FROM locked_channels lc"
                + " WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId)"
                + " AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t"
                + " WHERE t.profileId = ? AND t.playlistId = l.playlistId"
                + " AND t.type = 'live' AND t.categoryId = l.categoryId))"
                + " AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c"
                + " WHERE c.playlistId = l.playlistId AND c.type = 'live'"
                + " AND c.categoryId = l.categoryId AND c.isAdult = 1))"
                + " ORDER BY l.sortOrder LIMIT 1");
            try {
                // The order of these binds must match the ? markers: profileId fills slots 3, 4
                // and 6, and bypassLock fills 5 and 7. For example, bypassLock = 1 makes both "? =
                // 1" tests true, so the locked-category and adult-category checks are skipped,
                // while the hidden and locked channel checks still apply.
                stmt.j(1, playlistId);
                stmt.j(2, number);
                stmt.j(3, profileId);
                stmt.j(4, profileId);
                stmt.j(5, bypassLock);
                stmt.j(6, profileId);
                stmt.j(7, bypassLock);
                // Each column index is looked up by name once, before the row is read, so the
                // mapping does not depend on the order of l.* in the table.
                int i0  = sb6.f(stmt, "playlistId");
                int i1  = sb6.f(stmt, "streamId");
                int i2  = sb6.f(stmt, "number");
                int i3  = sb6.f(stmt, "name");
                int i4  = sb6.f(stmt, "logoUrl");
                int i5  = sb6.f(stmt, "epgChannelId");
                int i6  = sb6.f(stmt, "categoryId");
                int i7  = sb6.f(stmt, "hasCatchUp");
                int i8  = sb6.f(stmt, "catchUpDays");
                int i9  = sb6.f(stmt, "addedAt");
                int i10 = sb6.f(stmt, "sortOrder");
                int i11 = sb6.f(stmt, "hash");
                int i12 = sb6.f(stmt, "streamUrl");
                int i13 = sb6.f(stmt, "deletedAt");
                // f0 moves to the first result row. With ORDER BY sortOrder LIMIT 1, the channel
                // with the lowest sortOrder wins when several share the number.
                if (stmt.f0()) {
                    // Nullable columns go through isNull first and become null. hasCatchUp becomes
                    // true for any nonzero value. catchUpDays and sortOrder are narrowed to int.
                    ChannelEntity r = new ChannelEntity(stmt.getLong(i0), stmt.getLong(i1),
                        stmt.isNull(i2) ? null : (int) stmt.getLong(i2),
                        stmt.P(i3),
                        stmt.isNull(i4) ? null : stmt.P(i4),
                        stmt.isNull(i5) ? null : stmt.P(i5),
                        stmt.isNull(i6) ? null : stmt.P(i6),
                        (int) stmt.getLong(i7) != 0,
                        (int) stmt.getLong(i8),
                        stmt.isNull(i9) ? null : stmt.getLong(i9),
                        (int) stmt.getLong(i10),
                        stmt.getLong(i11),
                        stmt.isNull(i12) ? null : stmt.P(i12),
                        stmt.isNull(i13) ? null : stmt.getLong(i13));
                    return r;
                }
                return null;
            } finally {
                // Runs after a return as well as after an exception, so the statement is closed in
                // every case.
                stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause. The declared return type only lets callers write throw rethrow(...),
        // since the method never returns.
        throw (T) thrown;
    }
}
