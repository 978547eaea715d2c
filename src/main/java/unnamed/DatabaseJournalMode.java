/*
 * Holds one constant, write-ahead logging, which callers can assign to DatabaseBuilder.journalMode
 * before build().
 */
package unnamed;

import androidx.room.RoomDatabase;

/** Room's RoomDatabase.JournalMode constants under the name ServiceFactory reads. */
public final class DatabaseJournalMode {
    private DatabaseJournalMode() {
    }

    public static final RoomDatabase.JournalMode WRITE_AHEAD_LOGGING = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
}
