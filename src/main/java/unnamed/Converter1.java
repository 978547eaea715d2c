/*
 * Chooses by kind the SQL and binder for Room insert statements: createQuery builds the INSERT
 * text from EntityRows table constants, and bind casts the entity to the kind's class and lets
 * EntityRows fill its columns. The same kind drives both methods, so the placeholders and the
 * binder match.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room's EntityInsertAdapter of the DAOs, one kind per entity (the generated adapters). */
public final class Converter1 extends EntityInsertAdapter<Object> {
    public final byte kind;

    /**
     * Only kinds 7, 15, 20, 21, 24, 30 and 31 are handled; any other value throws
     * IllegalStateException when Room first asks for the query or a binding.
     */
    public Converter1(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            // OR IGNORE skips a member row that breaks a constraint instead of failing; OR ABORT
            // on playlists and profiles fails the statement on such a conflict.
            case 7: return "INSERT OR IGNORE INTO " + EntityRows.GROUP_MEMBERS;
            case 15: return "INSERT OR ABORT INTO " + EntityRows.PLAYLISTS;
            // With no conflict clause, a duplicate key raises an SQLite error, which an upsert
            // adapter can answer by running its update adapter.
            case 20: return "INSERT INTO " + EntityRows.VOD_SERIES;
            case 21: return "INSERT INTO " + EntityRows.SERIES_EPISODES;
            case 24: return "INSERT INTO " + EntityRows.VOD_MOVIES;
            case 30: return "INSERT INTO " + EntityRows.LIVE_CHANNELS;
            case 31: return "INSERT OR ABORT INTO " + EntityRows.PROFILES;
            default: throw new IllegalStateException("Converter1 kind " + kind);
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // Each cast throws ClassCastException when the entity's class does not fit the kind, e.g.
        // a PlaylistEntity passed under kind 7.
        switch (kind) {
            case 7: EntityRows.groupMember(statement, (GroupMemberEntity) entity); break;
            case 15: EntityRows.playlist(statement, (PlaylistEntity) entity); break;
            case 20: EntityRows.vodSeries(statement, (SeriesEntity) entity); break;
            case 21: EntityRows.episode(statement, (EpisodeEntity) entity); break;
            case 24: EntityRows.vodMovie(statement, (VodMovieEntity) entity); break;
            case 30: EntityRows.liveChannel(statement, (ChannelEntity) entity); break;
            case 31: EntityRows.profile(statement, (ProfileEntity) entity); break;
            default: throw new IllegalStateException("Converter1 kind " + kind);
        }
    }
}
