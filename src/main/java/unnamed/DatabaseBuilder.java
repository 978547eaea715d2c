/*
 * Wraps a Room builder that is created in the constructor. Migrations pass straight through, while
 * the journal mode is kept in a field and applied only when build() runs.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Room's RoomDatabase.Builder with the journal mode set as a field (as R8 inlined it in
 * ServiceFactory case 5); build() hands the settings to the real builder.
 */
public final class DatabaseBuilder {
    private final RoomDatabase.Builder<? extends RoomDatabase> builder;
    /**
     * AUTOMATIC stays in effect unless the field is changed before build().
     */
    public RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;

    public <T extends RoomDatabase> DatabaseBuilder(Context context, Class<T> type, String name) {
        this.builder = Room.databaseBuilder(context, type, name);
    }

    public void addMigrations(Migration... migrations) { builder.addMigrations(migrations); }

    /**
     * The journal mode is set just before building, so the field's last value wins. Later changes
     * do not reach the database already built.
     */
    public RoomDatabase build() { return builder.setJournalMode(journalMode).build(); }
}
