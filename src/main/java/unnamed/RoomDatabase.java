package unnamed;

/**
 * androidx.room.RoomDatabase under the decompiled names gm6, AppDatabase and RoomDatabase: one
 * chain of empty classes, so BribevikDatabase is all of them.
 */
public abstract class RoomDatabase extends AppDatabase {
}
