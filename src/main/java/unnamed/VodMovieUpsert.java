/*
 * Packs a DAO and a list of movies into a database task that writes them all in one call. invoke
 * casts the connection it receives to Database and passes it with the list to the DAO helper's
 * insertAll.
 */
package unnamed;

import java.util.List;

/**
 * Room block: upserts vod_movies rows through the DAO's upsert adapter (the body of
 * ContinuationDispatcher kind 17, whose grab-bag file also holds JSON and Compose bodies and stays
 * outside the build).
 */
public final class VodMovieUpsert implements DatabaseTask {
    public final VodMovieDao dao;
    public final List<?> movies;

    public VodMovieUpsert(VodMovieDao dao, List<?> movies) {
        this.dao = dao;
        this.movies = movies;
    }

    @Override
    public Object invoke(Object connection) {
        // The cast throws ClassCastException if the connection is not a Database. Unit is returned
        // because the task contract returns Any?.
        dao.helper.insertAll((Database) connection, movies);
        return kotlin.Unit.INSTANCE;
    }
}
