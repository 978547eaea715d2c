package unnamed;

/** androidx.room.RoomDatabase under another decompiled name (BribevikDatabase is one). */
public abstract class AppDatabase extends gm6 {
}
