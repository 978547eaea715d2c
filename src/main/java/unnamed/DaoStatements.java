/*
 * Builds the connection blocks that DAO code hands to Room. Each static method captures SQL and
 * bind values and returns a Function1. When Room invokes that block with a connection, it casts it
 * to DbConnection, prepares the statement, binds through bind, steps it and closes it in a
 * finally. Readers collect rows into new lists or map the first row, and writers return Unit or a
 * change count. inList and values build the SQL and the bind array for IN lists, so both must come
 * from the same id list and leading values. Nothing is shared between calls, and every invocation
 * prepares its own statement.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * Room blocks for the DAO methods written from their callers: one statement with bound values
 * (Long/Integer as INTEGER, String as TEXT), run over the wrapped connection.
 */
final class DaoStatements {
    private DaoStatements() {
    }

    /**
     * Binds values to placeholders in order. SQLite positions start at 1, so array slot i goes to
     * placeholder i + 1. For {7L, "abc", null} that gives ?1 = 7, ?2 = 'abc' and ?3 = NULL.
     */
    static void bind(SQLiteStatement statement, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // Anything that is not null or a String is cast to Number and bound through longValue.
            // Integer 3 binds 3, a Double 2.7 would bind 2, and a Boolean or any other type throws
            // ClassCastException.
            if (value == null) statement.bindNull(i + 1);
            else if (value instanceof String) statement.bindText(i + 1, (String) value);
            else statement.bindLong(i + 1, ((Number) value).longValue());
        }
    }

    /** Runs a write; returns Unit. */
    static Function1<Object, Object> exec(String sql, Object... values) {
        // The statement is prepared on each invocation, so the returned block can be run again.
        // The finally closes it even when binding or stepping throws, and the result of step is
        // ignored.
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                statement.step();
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        };
    }

    /** Reads the first column of the first row as a boolean (false without a row). */
    static Function1<Object, Object> exists(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                // When step() returns false there is no row, and the && skips getLong. Any
                // non-zero first column counts as true, so SELECT EXISTS(...) and a COUNT both
                // work: 0 gives false, 3 gives true.
                return statement.step() && statement.getLong(0) != 0;
            } finally {
                statement.close();
            }
        };
    }

    /** Inserts one entity through an insert adapter. */
    static Function1<Object, Object> insert(EntityInsertAdapter<Object> adapter, Object entity) {
        return connection -> {
            // The adapter handles its own statement, and the block only supplies the connection
            // and returns Unit.
            adapter.insert((DbConnection) connection, entity);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Inserts one entity through an insert adapter and returns its row id. */
    static Function1<Object, Object> insertAndReturnId(EntityInsertAdapter<Object> adapter, Object entity) {
        // The adapter's row id comes back boxed as the block's value, so callers cast it to Long.
        return connection -> adapter.insertAndReturnId((DbConnection) connection, entity);
    }

    /** The SQL with one placeholder per id appended, then the suffix. */
    static String inList(String start, int count, String suffix) {
        // Example: inList("DELETE FROM t WHERE playlistId = ? AND id IN (", 3, ")") gives "...IN
        // (?,?,?)". The count must equal the number of ids later bound, and a count of 0 adds no
        // placeholder.
        StringBuilder sql = new StringBuilder(start);
        androidx.room.util.StringUtil.appendPlaceholders(sql, count);
        return sql.append(suffix).toString();
    }

    /** The leading values followed by the ids, as bind values. */
    static Object[] values(java.util.List<?> ids, Object... leading) {
        // Leading values come first because their placeholders sit before the IN list: ids [10,
        // 11] with leading (7L) give [7, 10, 11]. Ids are not checked here, so they must be
        // Strings, Numbers or null to get through bind.
        Object[] values = new Object[leading.length + ids.size()];
        System.arraycopy(leading, 0, values, 0, leading.length);
        for (int i = 0; i < ids.size(); i++) {
            values[leading.length + i] = ids.get(i);
        }
        return values;
    }

    /** Reads (long id, long hash) rows as StreamHash. */
    static Function1<Object, Object> streamHashes(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                java.util.List<StreamHash> rows = new java.util.ArrayList<>();
                // Steps until no row is left, so an empty result gives an empty list, never null.
                // Column 0 is the id and column 1 the hash, so the SELECT must list them in that
                // order.
                while (statement.step()) {
                    rows.add(new StreamHash(statement.getLong(0), statement.getLong(1)));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
    }

    /** Reads (text id, long hash) rows as CategoryKeyHash. */
    static Function1<Object, Object> categoryHashes(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                java.util.List<CategoryKeyHash> rows = new java.util.ArrayList<>();
                while (statement.step()) {
                    // Uses the same loop as streamHashes but reads the key as text, so the SELECT
                    // must put the key first and the hash second.
                    rows.add(new CategoryKeyHash(statement.getText(0), statement.getLong(1)));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
    }

    /** Reads the first column of every row as a Long. */
    static Function1<Object, Object> longs(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                java.util.List<Long> rows = new java.util.ArrayList<>();
                while (statement.step()) {
                    // Only column 0 is read, and any extra columns in the SELECT are ignored.
                    rows.add(statement.getLong(0));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
    }

    /** Runs a write; returns the number of rows it changed. */
    static Function1<Object, Object> execCount(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                statement.step();
            } finally {
                statement.close();
            }
            // The write statement is closed before changes() is prepared. changes() reports the
            // rows changed by the most recent INSERT, UPDATE or DELETE on this connection, so both
            // must run on the same connection. Example: an UPDATE that touches 4 rows returns 4.
            DbStatement changes = ((DbConnection) connection).prepare("SELECT changes()");
            try {
                // The count is narrowed to int, and if changes() yields no row the block returns
                // 0.
                return changes.step() ? (int) changes.getLong(0) : 0;
            } finally {
                changes.close();
            }
        };
    }

    /** Reads whole profiles rows (SELECT *) as ProfileEntity. */
    static Function1<Object, Object> profiles(String sql, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                // Column positions are looked up by name once, before the loop, so the column
                // order of SELECT * does not matter.
                int id = CursorColumns.getColumnIndex(statement, "profileId");
                int name = CursorColumns.getColumnIndex(statement, "name");
                int avatar = CursorColumns.getColumnIndex(statement, "avatar");
                int isKids = CursorColumns.getColumnIndex(statement, "isKids");
                int sortOrder = CursorColumns.getColumnIndex(statement, "sortOrder");
                int createdAt = CursorColumns.getColumnIndex(statement, "createdAt");
                java.util.List<ProfileEntity> rows = new java.util.ArrayList<>();
                while (statement.step()) {
                    // isKids is true for any non-zero value. avatar and sortOrder are narrowed to
                    // int, and createdAt stays a long.
                    rows.add(new ProfileEntity(statement.getLong(id), statement.getText(name), (int) statement.getLong(avatar),
                            statement.getLong(isKids) != 0, (int) statement.getLong(sortOrder), statement.getLong(createdAt)));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
    }

    /** Runs one statement for each row of values. */
    static Function1<Object, Object> execEach(String sql, java.util.List<Object[]> rows) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                for (Object[] row : rows) {
                    // One prepared statement serves every row. reset rewinds it after the previous
                    // step, and clearBindings drops the previous row's values, so a shorter row
                    // cannot inherit a stale bind. An empty list runs nothing and still returns
                    // Unit.
                    statement.reset();
                    statement.clearBindings();
                    bind(statement, row);
                    statement.step();
                }
                return kotlin.Unit.INSTANCE;
            } finally {
                statement.close();
            }
        };
    }

    /** Reads every row through the mapper. */
    static Function1<Object, Object> rows(String sql, java.util.function.Function<DbStatement, Object> mapper, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                java.util.List<Object> rows = new java.util.ArrayList<>();
                while (statement.step()) {
                    // The mapper reads the current row from the statement and must not step or
                    // close it, because this loop owns both.
                    rows.add(mapper.apply(statement));
                }
                return rows;
            } finally {
                statement.close();
            }
        };
    }

    /** Reads the first row through the mapper (null without a row). */
    static Function1<Object, Object> first(String sql, java.util.function.Function<DbStatement, Object> mapper, Object... values) {
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                bind(statement, values);
                // Only the first row is read and later rows are ignored. When there is no row the
                // block returns null instead of throwing.
                return statement.step() ? mapper.apply(statement) : null;
            } finally {
                statement.close();
            }
        };
    }
}
