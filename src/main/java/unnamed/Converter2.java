/*
 * Chooses by kind the SQL and binder for Room update statements, the update half that ConverterSet
 * pairs with an insert. Each case lets EntityRows bind every column and return the next free
 * index, then binds the key there: playlistId first, then the item's own id, which must line up
 * with the remaining placeholders of the UPDATE text.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room's EntityDeleteOrUpdateAdapter (the update half of an upsert), one kind per entity. */
public final class Converter2 extends EntityDeleteOrUpdateAdapter<Object> {
    public final byte kind;

    public Converter2(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind numbers here differ from Converter1's: 15 selects movies here but playlists there,
        // and series are 12 here against 20 there.
        switch (kind) {
            case 12: return EntityRows.UPDATE_VOD_SERIES;
            case 13: return EntityRows.UPDATE_SERIES_EPISODES;
            case 15: return EntityRows.UPDATE_VOD_MOVIES;
            case 30: return EntityRows.UPDATE_LIVE_CHANNELS;
            default: throw new IllegalStateException("Converter2 kind " + kind);
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 12: {
                SeriesEntity e = (SeriesEntity) entity;
                // e.g. a return of 12 puts playlistId at index 12 and seriesId at 13, after the
                // column values already bound.
                int next = EntityRows.vodSeries(statement, e);
                statement.bindLong(next, e.playlistId);
                statement.bindLong(next + 1, e.seriesId);
                break;
            }
            case 13: {
                EpisodeEntity e = (EpisodeEntity) entity;
                int next = EntityRows.episode(statement, e);
                // Episodes are matched on playlistId and episodeId, in that order.
                statement.bindLong(next, e.playlistId);
                statement.bindLong(next + 1, e.episodeId);
                break;
            }
            case 15: {
                VodMovieEntity e = (VodMovieEntity) entity;
                int next = EntityRows.vodMovie(statement, e);
                // Movies, like live channels under kind 30, are matched on playlistId and
                // streamId.
                statement.bindLong(next, e.playlistId);
                statement.bindLong(next + 1, e.streamId);
                break;
            }
            case 30: {
                ChannelEntity e = (ChannelEntity) entity;
                int next = EntityRows.liveChannel(statement, e);
                statement.bindLong(next, e.playlistId);
                statement.bindLong(next + 1, e.streamId);
                break;
            }
            default: throw new IllegalStateException("Converter2 kind " + kind);
        }
    }
}
