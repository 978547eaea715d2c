/*
 * Maps a byte kind to one fixed SQL statement, runs it on the bp6 passed to b with rowId, and
 * closes the statement before returning. Kinds 0–14 remove one playlist's rows, and kind 13
 * removes the playlists row itself. Kinds 15, 16 and 22 move rows stored under profileId 0 to
 * rowId. Kind 23 loads a single profile, and every other kind removes one profile's rows. The
 * result is m88.a for deletes, a boxed int for the three updates, and a ProfileEntity or null for
 * the lookup.
 */
package unnamed;

// Runs one statement, chosen by kind, with rowId bound as its only parameter.
public final class ProfileDbStatements implements wf2 {
    /**
     * Any byte outside 0–28, including negative values, falls to the default branch.
     */
    public final byte kind;
    /**
     * Compared against playlistId for kinds 0–12 and 14, against id for kind 13, and against
     * profileId for the rest. Kinds 15, 16 and 22 write it as the new profileId.
     */
    public final long rowId;

    public ProfileDbStatements(long rowId, byte kind) {
        this.kind = kind;
        this.rowId = rowId;
    }

    /**
     * obj must be the bp6 to run against; each branch's getClass call throws NullPointerException
     * for null. Every branch prepares exactly one statement and closes it in a finally block, so
     * the statement is closed on a normal return, after a break, and when j or f0 throws.
     */
    @Override
    public final Object b(Object obj) {
        try {
            byte kind = this.kind;
            m88 unit = m88.a;
            // Constant true, read only by kind 23 when it maps isKids.
            boolean isTrue = true;
            long rowId = this.rowId;
            bp6 db = (bp6) obj;
            // Only the three UPDATE kinds assign changes. Every other branch returns from inside
            // its try, so the return after the switch is reached only through a break.
            int changes;
            switch (kind) {
                case 0: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM playback_progress WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM vod_movies WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM live_channels WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM categories WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM radio_stations WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    db.getClass();
                    // Kind 5 matches watched_items on playlistId. The default branch deletes from
                    // the same table by profileId, and kind 16 reassigns its profileId 0 rows.
                    dp6 statement = db.i0("DELETE FROM watched_items WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM channel_health WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 7: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM search_index WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM vod_series WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM series_episodes WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 10: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM channel_format_overrides WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM favorites WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 12: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM custom_groups WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 13: {
                    db.getClass();
                    // Unlike the other playlist kinds, this one matches the playlists table on its
                    // id column, not on a playlistId column.
                    dp6 statement = db.i0("DELETE FROM playlists WHERE id = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 14: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM vod_recents WHERE playlistId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    db.getClass();
                    // Kind 15 gives every hidden_channels row stored under profileId 0 the value
                    // rowId. With rowId 7, those rows move to profile 7, and rows under any other
                    // profile are left alone.
                    dp6 statement = db.i0("UPDATE hidden_channels SET profileId = ? WHERE profileId = 0");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        // The break leaves the switch only after this value is read, and the
                        // finally block closes the statement on the way out. b then returns the
                        // int boxed as an Integer.
                        changes = sa6.n(db);
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    db.getClass();
                    // Kind 16 does the same as kind 15 for watched_items; kind 22 does it for
                    // playback_progress.
                    dp6 statement = db.i0("UPDATE watched_items SET profileId = ? WHERE profileId = 0");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        changes = sa6.n(db);
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM recent_channels WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM playback_progress WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    db.getClass();
                    // Kind 19 deletes the profiles row itself. None of the other profile kinds
                    // touches this table.
                    dp6 statement = db.i0("DELETE FROM profiles WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM epg_reminders WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM favorites WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 22: {
                    db.getClass();
                    dp6 statement = db.i0("UPDATE playback_progress SET profileId = ? WHERE profileId = 0");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        changes = sa6.n(db);
                        break;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    db.getClass();
                    // Only one f0 call is made, so at most the first matching row is read.
                    dp6 statement = db.i0("SELECT * FROM profiles WHERE profileId = ?");
                    ProfileEntity profile;
                    try {
                        statement.j(1, rowId);
                        // The six sb6.f results, one per column name, are the positions later
                        // passed to getLong and P for that column.
                        int profileIdIndex = sb6.f(statement, "profileId");
                        int nameIndex = sb6.f(statement, "name");
                        int avatarIndex = sb6.f(statement, "avatar");
                        int isKidsIndex = sb6.f(statement, "isKids");
                        int sortOrderIndex = sb6.f(statement, "sortOrder");
                        int createdAtIndex = sb6.f(statement, "createdAt");
                        // When f0 returns false, b returns null instead of throwing.
                        if (statement.f0()) {
                            long profileId = statement.getLong(profileIdIndex);
                            String name = statement.P(nameIndex);
                            // avatar and sortOrder are narrowed from long to int and keep only the
                            // low 32 bits, so a stored 4294967297 becomes 1.
                            int avatar = (int) statement.getLong(avatarIndex);
                            // Only a narrowed value of 0 maps to false, so 1 or 2 give true. A
                            // stored 4294967296 also narrows to 0 and therefore gives false.
                            boolean isKids = (int) statement.getLong(isKidsIndex) == 0 ? false : isTrue;
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            profile = new ProfileEntity(profileId, name, avatar, isKids, sortOrder, createdAt);
                        } else {
                            profile = null;
                        }
                        return profile;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM vod_favorites WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM vod_recents WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM custom_groups WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    db.getClass();
                    dp6 statement = db.i0("DELETE FROM hidden_channels WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    db.getClass();
                    // The subquery reads custom_groups when it runs, so this kind must run before
                    // kind 26 removes the profile's custom_groups rows. Run afterwards, it finds
                    // no groupId values and leaves those group_members rows in place.
                    dp6 statement = db.i0("DELETE FROM group_members WHERE groupId IN (SELECT groupId FROM custom_groups WHERE profileId = ?)");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    db.getClass();
                    // Reached for kind 29 and every other value outside 0–28. It matches
                    // watched_items on profileId, unlike kind 5.
                    dp6 statement = db.i0("DELETE FROM watched_items WHERE profileId = ?");
                    try {
                        statement.j(1, rowId);
                        statement.f0();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
            }
            return changes;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Throws thrown itself without wrapping it. T is inferred as RuntimeException at the call
     * site, and the cast is unchecked after erasure, so checked exceptions also leave b even
     * though b declares none. The method never returns normally; the throw at its call site only
     * satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
