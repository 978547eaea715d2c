/*
 * Runs one of several read queries on a database connection and turns the rows into lists of
 * channel, series or movie entities, or into a single value. A QueryCallable gets a DaoHolder,
 * which supplies the query text and a guard, and a kind byte that call uses to choose a reader
 * method. Every reader takes the same path: cast the argument to DbConnection, prepare the
 * holder's query, let the guard bind the statement, look up column indexes by name, step through
 * the rows building entities, and close the statement in a finally block. The instance keeps no
 * state beyond its two final fields, and each call prepares and closes its own statement.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Declared final, so no subclass can override call and change which reader a kind selects.
 */
final
public class QueryCallable implements DatabaseTask {

    /**
     * Chooses the reader in call. Kinds 0 to 5 share the channel reader and 6 to 13 each have
     * their own arm. Any other value, including negative bytes, goes to the default movie mapping.
     */
    public final byte kind;
    /**
     * Holds the SQL text (query) and the guard that binds each prepared statement. Every reader
     * reads both from here, so the holder decides which rows come back and the kind decides only
     * how they are mapped.
     */
    public final DaoHolder source;

    /**
     * Takes the holder first and the kind second and stores both as given. There is no range check
     * here, so an out-of-range kind is handled only by the default arm in call.
     */
    public QueryCallable(DaoHolder daoHolder, byte b) {
        this.kind = b;
        this.source = daoHolder;
    }

    /**
     * The chosen reader casts database to DbConnection, so an argument of any other type throws
     * ClassCastException once the reader starts.
     */
    @Override
    public Object call(Object database) {
        byte kindValue = kind;
        DaoHolder main = source;
        // Switch expression whose value is the reader's result; the default arm supplies its value
        // through yield. For example, kind 3 runs readChannelRows, kind 8 runs readFirstValue, and
        // kind 14 or -1 runs the inline movie mapping below.
        return switch (kindValue) {
            // The kind is not passed to the reader, so these six values produce the same kind of
            // rows; what differs among them can only come from the query that source holds.
            case 0, 1, 2, 3, 4, 5 -> this.readChannelRows(database);
            case 6 -> this.readChannelList(database);
            case 7 -> this.readChannels(database);
            case 8 -> this.readFirstValue(database);
            case 9 -> this.readSeriesRows(database);
            case 10 -> this.readSeriesList(database);
            case 11 -> this.readSeries(database);
            case 12 -> this.readMovieList(database);
            case 13 -> this.readMovies(database);
            // Maps rows to VodMovieEntity with the same column set and null handling as
            // readMovieList and readMovies, but written inline inside the switch arm.
            default -> {
                DaoHolder statementItem = main;
                DbConnection main2 = (DbConnection) database;
                // The statement comes from the holder's query, and the finally below closes it
                // once the try is entered, whether the row loop finishes or throws.
                DatabaseStatement statement = main2.prepare(statementItem.query);
                // Binding has to happen before the first step() so the query runs with its
                // parameters set. The guard receives the statement itself, and its result, if any,
                // is not used.
                statementItem.guard.bind(statement);
                try {
                    DatabaseStatement cursor = statement;
                    // Each column position is looked up by name once, before the loop, so the loop
                    // only reads by index. The query's result must expose columns with exactly
                    // these names.
                    int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
                    int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
                    int titleColumn = StatementColumns.columnIndex(cursor, "title");
                    int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
                    int containerExtensionColumn = StatementColumns.columnIndex(cursor, "containerExtension");
                    int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
                    int yearColumn = StatementColumns.columnIndex(cursor, "year");
                    int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
                    int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
                    int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
                    int hashColumn = StatementColumns.columnIndex(cursor, "hash");
                    int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
                    int plotColumn = StatementColumns.columnIndex(cursor, "plot");
                    int castColumn = StatementColumns.columnIndex(cursor, "cast");
                    int genreColumn = StatementColumns.columnIndex(cursor, "genre");
                    int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
                    int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
                    int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
                    int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
                    // Raw list with one entry per returned row, in step() order. It stays empty
                    // when the query matches nothing, and it is returned as is rather than as
                    // null.
                    ArrayList arrayList = new ArrayList();
                    // step() moves to the next row and returns false after the last one, which
                    // ends the loop.
                    while (cursor.step()) {
                        // Columns read without an isNull check (playlistId, streamId, title,
                        // containerExtension, sortOrder, hash) are treated as always present.
                        // Nullable columns go through isNull first, so SQL NULL becomes a Java
                        // null instead of a zero or empty default.
                        long playlistId = cursor.getLong(playlistIdColumn);
                        long streamId = cursor.getLong(streamIdColumn);
                        String title = cursor.getText(titleColumn);
                        String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                        String containerExtension = cursor.getText(containerExtensionColumn);
                        // rating keeps its fraction as a Double, so 7.5 stays 7.5, while NULL
                        // stays null rather than becoming 0.0.
                        Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                        // year is read as a long and narrowed to int, so 2010 comes through
                        // unchanged. A NULL year stays null.
                        Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                        // addedAt, detailsFetchedAt and deletedAt stay boxed Longs so that a
                        // missing value can be told apart from zero.
                        Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                        String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                        // sortOrder has no null check and is narrowed from long to int before it
                        // is stored.
                        int sortOrder = (int) cursor.getLong(sortOrderColumn);
                        long hash = cursor.getLong(hashColumn);
                        String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                        String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                        String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                        String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                        String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                        String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                        Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                        Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                        // Arguments must follow the VodMovieEntity constructor order: nineteen
                        // values, starting with the two ids and ending with deletedAt.
                        VodMovieEntity movieEntity = new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt);
                        arrayList.add(movieEntity);
                    }
                    // Hands the filled list out as the switch value; the finally still runs before
                    // call returns.
                    yield arrayList;
                } finally {
                    // Closes the statement after every row has been copied into entities, so none
                    // of the returned objects needs the statement afterwards.
                    statement.close();
                }
            }
        };
    }

    /**
     * Used for kinds 0 to 5. Each row becomes a ChannelWithFavorite: a ChannelEntity built from
     * fourteen columns plus an isFavorite flag that sits outside the entity.
     */
    private Object readChannelRows(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Each call prepares a fresh statement from the holder's query, so one DaoHolder can serve
        // repeated calls.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // The guard binds the statement before any row is read. The try below, and therefore the
        // close, starts only after this.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Columns are looked up by name, so their order in the SELECT doesn't matter; only the
            // names must match these strings.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
            int numberColumn = StatementColumns.columnIndex(cursor, "number");
            int nameColumn = StatementColumns.columnIndex(cursor, "name");
            int logoUrlColumn = StatementColumns.columnIndex(cursor, "logoUrl");
            int epgChannelIdColumn = StatementColumns.columnIndex(cursor, "epgChannelId");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int hasCatchUpColumn = StatementColumns.columnIndex(cursor, "hasCatchUp");
            int catchUpDaysColumn = StatementColumns.columnIndex(cursor, "catchUpDays");
            int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // isFavorite is looked up with the entity columns but has no place in ChannelEntity;
            // its value goes to the ChannelWithFavorite wrapper instead.
            int isFavoriteColumn = StatementColumns.columnIndex(cursor, "isFavorite");
            // Stays empty when no row matches, so callers receive an empty list rather than null.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                // Integer flags become booleans by narrowing to int and comparing with zero: 1
                // gives true and 0 gives false. Only the low 32 bits of the stored value count.
                boolean isFavorite = ((int) cursor.getLong(isFavoriteColumn)) != 0;
                long playlistId = cursor.getLong(playlistIdColumn);
                long streamId = cursor.getLong(streamIdColumn);
                // Channel number is optional. NULL gives a null Integer, and 5 gives Integer 5.
                Integer number = cursor.isNull(numberColumn) ? null : Integer.valueOf((int) cursor.getLong(numberColumn));
                // name is read without a null check, so the query must always supply it.
                String name = cursor.getText(nameColumn);
                String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getText(logoUrlColumn);
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getText(epgChannelIdColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                // hasCatchUp uses the same nonzero test as isFavorite, so 2 also reads as true.
                boolean hasCatchUp = ((int) cursor.getLong(hasCatchUpColumn)) != 0;
                // catchUpDays has no null check and is narrowed to int, so a stored 7 becomes 7.
                int catchUpDays = (int) cursor.getLong(catchUpDaysColumn);
                Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                // streamUrl may be absent and stays null when it is.
                String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // The flag stays next to the entity in the wrapper, not inside it. Rows are added
                // in the order step() yields them, so the query's ordering carries through.
                ChannelWithFavorite channelFavorite = new ChannelWithFavorite(new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt), isFavorite);
                arrayList.add(channelFavorite);
            }
            // Returns the list as Object, so callers cast it back to their expected list type.
            return arrayList;
        } finally {
            // Runs whether the loop ends normally or a read throws, so the statement is not left
            // open after an error in the loop.
            statement.close();
        }
    }

    /**
     * Used for kind 6. Builds ChannelWithFavorite rows exactly as readChannelRows does; which rows
     * appear depends only on source.query.
     */
    private Object readChannelList(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Prepares the same source.query as the other readers; the kind plays no part in choosing
        // SQL.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // Binding comes before stepping so the parameters are in place when the first row is
        // fetched.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // All fifteen names, including isFavorite, must be present in the result for the index
            // reads in the loop to line up.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
            int numberColumn = StatementColumns.columnIndex(cursor, "number");
            int nameColumn = StatementColumns.columnIndex(cursor, "name");
            int logoUrlColumn = StatementColumns.columnIndex(cursor, "logoUrl");
            int epgChannelIdColumn = StatementColumns.columnIndex(cursor, "epgChannelId");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int hasCatchUpColumn = StatementColumns.columnIndex(cursor, "hasCatchUp");
            int catchUpDaysColumn = StatementColumns.columnIndex(cursor, "catchUpDays");
            int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Favorite flag column, read per row and handed to the wrapper rather than to
            // ChannelEntity.
            int isFavoriteColumn = StatementColumns.columnIndex(cursor, "isFavorite");
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                // Nonzero after narrowing to int means true, so 1 gives true and 0 gives false.
                boolean isFavorite = ((int) cursor.getLong(isFavoriteColumn)) != 0;
                long playlistId = cursor.getLong(playlistIdColumn);
                long streamId = cursor.getLong(streamIdColumn);
                // number is optional and becomes null when the column is NULL.
                Integer number = cursor.isNull(numberColumn) ? null : Integer.valueOf((int) cursor.getLong(numberColumn));
                String name = cursor.getText(nameColumn);
                String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getText(logoUrlColumn);
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getText(epgChannelIdColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                // hasCatchUp follows the same zero-or-not rule as isFavorite.
                boolean hasCatchUp = ((int) cursor.getLong(hasCatchUpColumn)) != 0;
                int catchUpDays = (int) cursor.getLong(catchUpDaysColumn);
                Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // Wraps the fourteen-value entity together with the flag; the argument order must
                // match the ChannelEntity constructor.
                ChannelWithFavorite channelFavorite = new ChannelWithFavorite(new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt), isFavorite);
                arrayList.add(channelFavorite);
            }
            // An empty result set gives an empty list.
            return arrayList;
        } finally {
            // Closes the statement prepared above on both normal and exceptional exit from the
            // try.
            statement.close();
        }
    }

    /**
     * Used for kind 7. Same column set and mapping as readChannelRows, giving a list of
     * ChannelWithFavorite.
     */
    private Object readChannels(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Always prepares the holder's query; two kinds that map the same way differ only in what
        // source holds.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // The guard sets up the statement before the loop steps it.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Name-to-index lookups are done once, so the row loop pays no per-row name search.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
            int numberColumn = StatementColumns.columnIndex(cursor, "number");
            int nameColumn = StatementColumns.columnIndex(cursor, "name");
            int logoUrlColumn = StatementColumns.columnIndex(cursor, "logoUrl");
            int epgChannelIdColumn = StatementColumns.columnIndex(cursor, "epgChannelId");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int hasCatchUpColumn = StatementColumns.columnIndex(cursor, "hasCatchUp");
            int catchUpDaysColumn = StatementColumns.columnIndex(cursor, "catchUpDays");
            int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // isFavorite must be a column of the query result, since it is looked up by name like
            // the rest.
            int isFavoriteColumn = StatementColumns.columnIndex(cursor, "isFavorite");
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                // Read as a long, narrowed to int and compared with zero; only exactly zero in the
                // low 32 bits gives false.
                boolean isFavorite = ((int) cursor.getLong(isFavoriteColumn)) != 0;
                long playlistId = cursor.getLong(playlistIdColumn);
                long streamId = cursor.getLong(streamIdColumn);
                // A NULL number gives null; any other value is narrowed to int.
                Integer number = cursor.isNull(numberColumn) ? null : Integer.valueOf((int) cursor.getLong(numberColumn));
                String name = cursor.getText(nameColumn);
                String logoUrl = cursor.isNull(logoUrlColumn) ? null : cursor.getText(logoUrlColumn);
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getText(epgChannelIdColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                boolean hasCatchUp = ((int) cursor.getLong(hasCatchUpColumn)) != 0;
                // catchUpDays is treated as always present and read without an isNull check.
                int catchUpDays = (int) cursor.getLong(catchUpDaysColumn);
                Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // One wrapper per row; the entity's field order must match the fourteen-argument
                // ChannelEntity constructor.
                ChannelWithFavorite channelFavorite = new ChannelWithFavorite(new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt), isFavorite);
                arrayList.add(channelFavorite);
            }
            // Returns every mapped row in fetch order.
            return arrayList;
        } finally {
            // The statement is closed here after the rows have been copied into entity objects.
            statement.close();
        }
    }

    /**
     * Used for kind 8. Reads one value from the first row instead of building entities.
     */
    private Object readFirstValue(Object call) {
        // Like the other readers, this one treats its argument as a connection. It prepares the
        // statement itself and closes it before returning.
        DbConnection main = (DbConnection) call;
        // Reads query and guard straight from the field instead of copying the holder to a local,
        // with the same effect.
        DatabaseStatement statementItem = main.prepare(source.query);
        source.guard.bind(statementItem);
        try {
            // If step() returns false because there is no row, the result is 0. Otherwise
            // readScalar reads from the current row, and later rows are never stepped to. For
            // example, a count query returning one row with 42 yields 42.
            return statementItem.step() ? statementItem.readScalar() : 0;
        } finally {
            // The statement is closed even when readScalar throws.
            statementItem.close();
        }
    }

    /**
     * Used for kind 12. Maps each row to a VodMovieEntity from nineteen columns, with the same
     * null rules as the default arm in call.
     */
    private Object readMovieList(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Prepares the holder's query; the mapping below expects it to return the movie columns
        // named next.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // Parameters are bound before the first step().
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Column indexes are resolved by name before the loop, so the loop only indexes into
            // the row.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
            int titleColumn = StatementColumns.columnIndex(cursor, "title");
            int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
            int containerExtensionColumn = StatementColumns.columnIndex(cursor, "containerExtension");
            int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
            int yearColumn = StatementColumns.columnIndex(cursor, "year");
            int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
            int plotColumn = StatementColumns.columnIndex(cursor, "plot");
            int castColumn = StatementColumns.columnIndex(cursor, "cast");
            int genreColumn = StatementColumns.columnIndex(cursor, "genre");
            int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
            int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
            int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Empty when the query matches nothing.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                long playlistId = cursor.getLong(playlistIdColumn);
                long streamId = cursor.getLong(streamIdColumn);
                // title and containerExtension are read as text without an isNull check, so the
                // query must always supply them.
                String title = cursor.getText(titleColumn);
                String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                String containerExtension = cursor.getText(containerExtensionColumn);
                // A NULL rating gives null instead of 0.0, so an unrated movie can be told apart
                // from a rating of zero.
                Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                // year is narrowed from long to int when present; NULL stays null.
                Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                // sortOrder and hash are required values: sortOrder is narrowed to int and hash is
                // kept as a full long.
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // Nineteen arguments in constructor order, beginning with playlistId and streamId
                // and ending with detailsFetchedAt and deletedAt.
                VodMovieEntity movieEntity = new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt);
                arrayList.add(movieEntity);
            }
            // The list holds VodMovieEntity objects in the order the query returned them.
            return arrayList;
        } finally {
            // Closes the statement on every exit from the try.
            statement.close();
        }
    }

    /**
     * Used for kind 13. Same movie mapping as readMovieList; the difference between kinds lies
     * only in the query held by source.
     */
    private Object readMovies(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Prepares source.query; the kind plays no part in choosing SQL.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // The guard binds the statement before any row is read.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Every name below must be a column of the result for the index reads to refer to the
            // right values.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int streamIdColumn = StatementColumns.columnIndex(cursor, "streamId");
            int titleColumn = StatementColumns.columnIndex(cursor, "title");
            int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
            int containerExtensionColumn = StatementColumns.columnIndex(cursor, "containerExtension");
            int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
            int yearColumn = StatementColumns.columnIndex(cursor, "year");
            int addedAtColumn = StatementColumns.columnIndex(cursor, "addedAt");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int streamUrlColumn = StatementColumns.columnIndex(cursor, "streamUrl");
            int plotColumn = StatementColumns.columnIndex(cursor, "plot");
            int castColumn = StatementColumns.columnIndex(cursor, "cast");
            int genreColumn = StatementColumns.columnIndex(cursor, "genre");
            int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
            int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
            int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Starts empty, so a query with no rows returns an empty list.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                long playlistId = cursor.getLong(playlistIdColumn);
                long streamId = cursor.getLong(streamIdColumn);
                String title = cursor.getText(titleColumn);
                // posterUrl, streamUrl and the detail text fields are optional and become null for
                // SQL NULL.
                String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                String containerExtension = cursor.getText(containerExtensionColumn);
                Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                // A stored year of 1999 becomes Integer 1999, and NULL gives null.
                Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                Long addedAt = cursor.isNull(addedAtColumn) ? null : Long.valueOf(cursor.getLong(addedAtColumn));
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                // hash is read as a full long without narrowing, unlike sortOrder.
                long hash = cursor.getLong(hashColumn);
                String streamUrl = cursor.isNull(streamUrlColumn) ? null : cursor.getText(streamUrlColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                // detailsFetchedAt stays null when the column is NULL, which keeps it distinct
                // from a stored 0.
                Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // Builds one entity per row in the nineteen-argument order the constructor
                // expects.
                VodMovieEntity movieEntity = new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt);
                arrayList.add(movieEntity);
            }
            // Returns the mapped rows as Object; the caller casts back.
            return arrayList;
        } finally {
            // Closes the statement whether the loop completed or a read threw.
            statement.close();
        }
    }

    /**
     * Used for kind 11. Maps rows to SeriesEntity from sixteen columns. It uses seriesId where the
     * movie readers use streamId and reads no containerExtension, addedAt or streamUrl.
     */
    private Object readSeries(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Prepares the holder's query, which must return the series column names listed below.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // Binding comes before stepping, as in every reader.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Indexes are looked up once per call, not once per row.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int seriesIdColumn = StatementColumns.columnIndex(cursor, "seriesId");
            int titleColumn = StatementColumns.columnIndex(cursor, "title");
            int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
            int plotColumn = StatementColumns.columnIndex(cursor, "plot");
            int castColumn = StatementColumns.columnIndex(cursor, "cast");
            int genreColumn = StatementColumns.columnIndex(cursor, "genre");
            int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
            int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
            int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
            int yearColumn = StatementColumns.columnIndex(cursor, "year");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Empty list when no series row matches.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                // playlistId, seriesId, title, sortOrder and hash are read with no null check and
                // must always be present.
                long playlistId = cursor.getLong(playlistIdColumn);
                long seriesId = cursor.getLong(seriesIdColumn);
                String title = cursor.getText(titleColumn);
                // Each optional text column becomes null for SQL NULL instead of an empty string.
                String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                // rating keeps its fraction, so 8.25 stays 8.25, and NULL stays null.
                Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                // year is narrowed to int when present.
                Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                // sortOrder is narrowed from long to int.
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                // Both timestamps stay boxed Longs so that missing values are null.
                Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // Sixteen arguments in SeriesEntity constructor order, from playlistId to
                // deletedAt.
                SeriesEntity seriesEntity = new SeriesEntity(playlistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt);
                arrayList.add(seriesEntity);
            }
            // Rows come back in the order the query produced them.
            return arrayList;
        } finally {
            // The statement is closed before the list reaches the caller.
            statement.close();
        }
    }

    /**
     * Used for kind 10. Same SeriesEntity mapping as readSeries; only the holder's query decides
     * which rows appear.
     */
    private Object readSeriesList(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // Prepares source.query; the mapping here assumes the series column names.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // The guard binds parameters before the loop runs.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // The lookups must succeed for all sixteen names before any row is read.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int seriesIdColumn = StatementColumns.columnIndex(cursor, "seriesId");
            int titleColumn = StatementColumns.columnIndex(cursor, "title");
            int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
            int plotColumn = StatementColumns.columnIndex(cursor, "plot");
            int castColumn = StatementColumns.columnIndex(cursor, "cast");
            int genreColumn = StatementColumns.columnIndex(cursor, "genre");
            int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
            int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
            int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
            int yearColumn = StatementColumns.columnIndex(cursor, "year");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Holds one SeriesEntity per row and stays empty for an empty result.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                long playlistId = cursor.getLong(playlistIdColumn);
                long seriesId = cursor.getLong(seriesIdColumn);
                // title is required and read as text without an isNull check.
                String title = cursor.getText(titleColumn);
                String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                // A NULL rating gives null, not 0.0.
                Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                // year is narrowed from long to int; NULL stays null.
                Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                // hash keeps its full long value.
                long hash = cursor.getLong(hashColumn);
                Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // Entity arguments follow the constructor's sixteen-value order.
                SeriesEntity seriesEntity = new SeriesEntity(playlistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt);
                arrayList.add(seriesEntity);
            }
            // Returns the list as Object.
            return arrayList;
        } finally {
            // Closes the statement on both normal and exceptional exit.
            statement.close();
        }
    }

    /**
     * Used for kind 9. Builds the same SeriesEntity rows as readSeries and readSeriesList from the
     * holder's query.
     */
    private Object readSeriesRows(Object call) {
        DaoHolder statementItem = this.source;
        DbConnection main = (DbConnection) call;
        // A new statement is prepared on each call and closed in the finally.
        DatabaseStatement statement = main.prepare(statementItem.query);
        // Binding before the try means the guard works on the statement before any row is stepped.
        statementItem.guard.bind(statement);
        try {
            DatabaseStatement cursor = statement;
            // Column names are matched exactly, so the query must return these names.
            int playlistIdColumn = StatementColumns.columnIndex(cursor, "playlistId");
            int seriesIdColumn = StatementColumns.columnIndex(cursor, "seriesId");
            int titleColumn = StatementColumns.columnIndex(cursor, "title");
            int posterUrlColumn = StatementColumns.columnIndex(cursor, "posterUrl");
            int plotColumn = StatementColumns.columnIndex(cursor, "plot");
            int castColumn = StatementColumns.columnIndex(cursor, "cast");
            int genreColumn = StatementColumns.columnIndex(cursor, "genre");
            int trailerYoutubeColumn = StatementColumns.columnIndex(cursor, "trailerYoutube");
            int backdropUrlColumn = StatementColumns.columnIndex(cursor, "backdropUrl");
            int ratingColumn = StatementColumns.columnIndex(cursor, "rating");
            int yearColumn = StatementColumns.columnIndex(cursor, "year");
            int categoryIdColumn = StatementColumns.columnIndex(cursor, "categoryId");
            int sortOrderColumn = StatementColumns.columnIndex(cursor, "sortOrder");
            int hashColumn = StatementColumns.columnIndex(cursor, "hash");
            int detailsFetchedAtColumn = StatementColumns.columnIndex(cursor, "detailsFetchedAt");
            int deletedAtColumn = StatementColumns.columnIndex(cursor, "deletedAt");
            // Empty when the query returns no rows.
            ArrayList arrayList = new ArrayList();
            while (cursor.step()) {
                long playlistId = cursor.getLong(playlistIdColumn);
                // seriesId is read as a required long, like playlistId.
                long seriesId = cursor.getLong(seriesIdColumn);
                String title = cursor.getText(titleColumn);
                String posterUrl = cursor.isNull(posterUrlColumn) ? null : cursor.getText(posterUrlColumn);
                // plot, cast, genre, trailerYoutube and backdropUrl each become null when NULL.
                String plot = cursor.isNull(plotColumn) ? null : cursor.getText(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getText(castColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getText(genreColumn);
                String trailerYoutube = cursor.isNull(trailerYoutubeColumn) ? null : cursor.getText(trailerYoutubeColumn);
                String backdropUrl = cursor.isNull(backdropUrlColumn) ? null : cursor.getText(backdropUrlColumn);
                Double rating = cursor.isNull(ratingColumn) ? null : Double.valueOf(cursor.getDouble(ratingColumn));
                // A stored year of 2015 becomes Integer 2015 after narrowing.
                Integer year = cursor.isNull(yearColumn) ? null : Integer.valueOf((int) cursor.getLong(yearColumn));
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getText(categoryIdColumn);
                // sortOrder has no null check and is narrowed to int.
                int sortOrder = (int) cursor.getLong(sortOrderColumn);
                long hash = cursor.getLong(hashColumn);
                Long detailsFetchedAt = cursor.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(cursor.getLong(detailsFetchedAtColumn));
                // deletedAt stays null for NULL, which keeps it distinct from a timestamp of zero.
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                // One SeriesEntity per row, with arguments in constructor order.
                SeriesEntity seriesEntity = new SeriesEntity(playlistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt);
                arrayList.add(seriesEntity);
            }
            // Returns all mapped rows in fetch order.
            return arrayList;
        } finally {
            // Closes the statement after the loop or after a failed read.
            statement.close();
        }
    }
}
