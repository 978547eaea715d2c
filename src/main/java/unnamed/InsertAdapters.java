/*
 * Each factory returns a Room EntityInsertAdapter that pairs one INSERT statement with a bind
 * step. bind casts the Object entity to the table's type, so passing the wrong entity throws
 * ClassCastException. It fills the placeholders by 1-based position in the query's column order,
 * so the query and bind must change together. favorites, vod_favorites and
 * channel_format_overrides replace a conflicting row, while custom_groups aborts on a conflict.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room insert adapters of the DAOs written from their callers. */
final class InsertAdapters {
    private InsertAdapters() {
    }

    /** favorites (live channels). */
    static EntityInsertAdapter<Object> favorites() {
        return new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes the row that clashes on a unique key and inserts this one, so
                // re-adding a favourite updates its sortOrder and addedAt.
                return "INSERT OR REPLACE INTO `favorites` (`playlistId`,`streamId`,`profileId`,`sortOrder`,`addedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                FavoriteEntity e = (FavoriteEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.streamId);
                s.bindLong(3, e.profileId);
                s.bindLong(4, e.sortOrder);
                s.bindLong(5, e.addedAt);
            }
        };
    }

    /** vod_favorites (movies and series). */
    static EntityInsertAdapter<Object> vodFavorites() {
        return new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `vod_favorites` (`playlistId`,`profileId`,`kind`,`itemId`,`sortOrder`,`addedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                // vod_favorites shares FavoriteEntity with favorites, but it binds profileId
                // second and binds kind as text in place of streamId.
                FavoriteEntity e = (FavoriteEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.profileId);
                s.bindText(3, e.kind);
                s.bindLong(4, e.itemId);
                s.bindLong(5, e.sortOrder);
                s.bindLong(6, e.addedAt);
            }
        };
    }

    /** custom_groups (groupId 0 lets SQLite assign it). */
    static EntityInsertAdapter<Object> customGroups() {
        return new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // OR ABORT makes a clashing insert fail with a constraint error and leaves the
                // existing rows as they were.
                return "INSERT OR ABORT INTO `custom_groups` (`groupId`,`playlistId`,`profileId`,`name`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                CustomGroupEntity e = (CustomGroupEntity) entity;
                // Trace: groupId 0 binds 0, which nullif turns into NULL, while groupId 7 binds 7
                // and is stored as 7.
                s.bindLong(1, e.groupId);
                s.bindLong(2, e.playlistId);
                s.bindLong(3, e.profileId);
                s.bindText(4, e.name);
                s.bindLong(5, e.sortOrder);
            }
        };
    }

    /** channel_format_overrides. */
    static EntityInsertAdapter<Object> formatOverrides() {
        return new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `channel_format_overrides` (`playlistId`,`streamId`,`updatedAt`,`format`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                StreamFormatOverride e = (StreamFormatOverride) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.streamId);
                s.bindLong(3, e.updatedAt);
                s.bindText(4, e.format);
            }
        };
    }
}
