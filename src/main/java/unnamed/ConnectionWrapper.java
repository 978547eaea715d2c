/*
 * Adapts a Room SQLiteConnection to four local connection interfaces: prepare wraps each statement
 * in StatementWrapper, and close closes the underlying connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * The one bridge between Room and the decompiled code: Room hands its blocks an SQLiteConnection,
 * the decompiled blocks cast it to DbConnection, bp6, Database or DatabaseConnection. Every member
 * delegates to the wrapped connection.
 */
public final class ConnectionWrapper implements DbConnection, bp6, Database, DatabaseConnection {
    public final SQLiteConnection connection;

    public ConnectionWrapper(SQLiteConnection connection) {
        this.connection = connection;
    }

    /**
     * An instance that is already a wrapper is returned as is, so wrapping twice never nests one
     * wrapper inside another.
     */
    public static ConnectionWrapper wrap(SQLiteConnection connection) {
        return connection instanceof ConnectionWrapper ? (ConnectionWrapper) connection : new ConnectionWrapper(connection);
    }

    @Override
    public StatementWrapper prepare(String sql) {
        return new StatementWrapper(connection.prepare(sql));
    }

    @Override
    public void close() {
        connection.close();
    }
}
