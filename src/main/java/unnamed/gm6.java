package unnamed;

/** androidx.room.RoomDatabase under an obfuscated name (BribevikDatabase is one). */
public abstract class gm6 extends androidx.room.RoomDatabase {
}
