/*
 * Adapts one SQLiteStatement to the dp6 interface by forwarding each call to it unchanged, so code
 * written against any interface in that chain runs on a real statement. The wrapper holds no state
 * of its own: binding, stepping, reading columns, reset and close all act on the wrapped
 * statement, in its usual order of bind, step and read. Closing the wrapper closes that statement,
 * after which neither should be used.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Wraps a real SQLiteStatement as every statement name the decompiled code casts to (one chain:
 * dp6 extends DbStatement extends DatabaseStatement extends SqlStatement extends SQLiteStatement).
 */
public final class StatementWrapper implements dp6 {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * getString is the same read as getText; as in SQLiteStatement, column indexes count from 0
     * while bind indexes count from 1.
     */
    @Override public String getString(int index) { return statement.getText(index); }
    /**
     * bindString and bindText do the same binding, so either name may be used for one parameter.
     */
    @Override public void bindString(int index, String value) { statement.bindText(index, value); }
    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindText(int index, String value) { statement.bindText(index, value); }
    @Override public void bindNull(int index) { statement.bindNull(index); }
    @Override public byte[] getBlob(int index) { return statement.getBlob(index); }
    @Override public double getDouble(int index) { return statement.getDouble(index); }
    @Override public long getLong(int index) { return statement.getLong(index); }
    @Override public String getText(int index) { return statement.getText(index); }
    @Override public boolean isNull(int index) { return statement.isNull(index); }
    @Override public int getColumnCount() { return statement.getColumnCount(); }
    @Override public String getColumnName(int index) { return statement.getColumnName(index); }
    @Override public int getColumnType(int index) { return statement.getColumnType(index); }
    @Override public boolean step() { return statement.step(); }
    @Override public void reset() { statement.reset(); }
    @Override public void clearBindings() { statement.clearBindings(); }
    @Override public void close() { statement.close(); }
}
