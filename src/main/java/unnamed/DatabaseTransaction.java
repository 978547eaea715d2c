/*
 * Runs one of four database actions against the DbConnection passed to invoke, picked by the
 * opcode byte and bound with the stored playlistId and kind. Opcode 0 deletes matching
 * search_index rows and returns the unit value, opcodes 1 and 2 read the first matching sync_state
 * row into a SyncStateEntity or return null, and any other opcode runs a workspec UPDATE and
 * returns the changed-row count. Every branch prepares its own statement and closes it in a
 * finally block, and any throwable leaves invoke unwrapped.
 */
package unnamed;

public final class DatabaseTransaction implements UnaryFunction {
    /**
     * Branch selector for invoke: 0, 1 and 2 have their own cases, and every other value, negative
     * ones included, takes the default update branch.
     */
    public final byte opcode;
    public final long playlistId;
    public final String kind;

    /**
     * This constructor always sets the opcode to 0, so instances built this way only delete
     * search_index rows.
     */
    public DatabaseTransaction(long playlistId, String kind) {
        this.opcode = 0;
        this.kind = kind;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte opcode = this.opcode;
            String kind = this.kind;
            long playlistId = this.playlistId;
            switch (opcode) {
                case 0: {
                    DbConnection connection = (DbConnection) arg;
                    // The placeholder order is kind, then playlistId, so the bind positions 1 and
                    // 2 below must follow that order.
                    DbStatement _stmt = connection.prepare("DELETE FROM search_index WHERE kind = ? AND playlistId = ?");
                    try {
                        _stmt.bindText(1, kind);
                        _stmt.bindLong(2, playlistId);
                        // The step result is ignored because a delete yields no rows to read.
                        _stmt.step();
                    } finally {
                        // Closing in finally releases the statement even when a bind or the step
                        // throws.
                        _stmt.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    DbConnection connection = (DbConnection) arg;
                    // Here playlistId is the first placeholder and kind the second, the reverse of
                    // the delete, which is why the bind calls swap positions.
                    DbStatement _stmt = connection.prepare("SELECT * FROM sync_state WHERE playlistId = ? AND kind = ?");
                    SyncStateEntity syncStateEntity;
                    try {
                        _stmt.bindLong(1, playlistId);
                        _stmt.bindText(2, kind);
                        // Column positions are looked up by name before stepping, so the mapping
                        // does not depend on the column order that SELECT * yields.
                        int _columnIndexOfPlaylistId = CursorColumns.columnIndexOf(_stmt, "playlistId");
                        int _columnIndexOfKind = CursorColumns.columnIndexOf(_stmt, "kind");
                        int _columnIndexOfLastSuccessAt = CursorColumns.columnIndexOf(_stmt, "lastSuccessAt");
                        int _columnIndexOfLastError = CursorColumns.columnIndexOf(_stmt, "lastError");
                        int _columnIndexOfItemCount = CursorColumns.columnIndexOf(_stmt, "itemCount");
                        int _columnIndexOfPendingRemovalCount = CursorColumns.columnIndexOf(_stmt, "pendingRemovalCount");
                        int _columnIndexOfPendingRemovalOf = CursorColumns.columnIndexOf(_stmt, "pendingRemovalOf");
                        int _columnIndexOfPendingRematchMatched = CursorColumns.columnIndexOf(_stmt, "pendingRematchMatched");
                        int _columnIndexOfPendingRematchTotal = CursorColumns.columnIndexOf(_stmt, "pendingRematchTotal");
                        int _columnIndexOfRematchedCount = CursorColumns.columnIndexOf(_stmt, "rematchedCount");
                        int _columnIndexOfPurgedUserDataCount = CursorColumns.columnIndexOf(_stmt, "purgedUserDataCount");
                        // Only one step is taken: the first matching row becomes the entity, any
                        // further rows are ignored, and no row at all gives null.
                        if (_stmt.step()) {
                            long _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId);
                            String _tmpKind = _stmt.getText(_columnIndexOfKind);
                            // In this mapping only lastSuccessAt and lastError are checked with
                            // isNull, so a SQL null in them becomes a Java null rather than 0 or
                            // text.
                            Long _tmpLastSuccessAt = _stmt.isNull(_columnIndexOfLastSuccessAt) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastSuccessAt));
                            String _tmpLastError = _stmt.isNull(_columnIndexOfLastError) ? null : _stmt.getText(_columnIndexOfLastError);
                            // Count columns are read as long and narrowed to int, so a stored
                            // value outside the int range wraps; for example, 4294967297 becomes
                            // 1.
                            int _tmpItemCount = (int) _stmt.getLong(_columnIndexOfItemCount);
                            int _tmpPendingRemovalCount = (int) _stmt.getLong(_columnIndexOfPendingRemovalCount);
                            int _tmpPendingRemovalOf = (int) _stmt.getLong(_columnIndexOfPendingRemovalOf);
                            int _tmpPendingRematchMatched = (int) _stmt.getLong(_columnIndexOfPendingRematchMatched);
                            int _tmpPendingRematchTotal = (int) _stmt.getLong(_columnIndexOfPendingRematchTotal);
                            int _tmpRematchedCount = (int) _stmt.getLong(_columnIndexOfRematchedCount);
                            int _tmpPurgedUserDataCount = (int) _stmt.getLong(_columnIndexOfPurgedUserDataCount);
                            syncStateEntity = new SyncStateEntity(_tmpPlaylistId, _tmpKind, _tmpLastSuccessAt, _tmpLastError, _tmpItemCount, _tmpPendingRemovalCount, _tmpPendingRemovalOf, _tmpPendingRematchMatched, _tmpPendingRematchTotal, _tmpRematchedCount, _tmpPurgedUserDataCount);
                        } else {
                            syncStateEntity = null;
                        }
                    } finally {
                        _stmt.close();
                    }
                    return syncStateEntity;
                }
                case 2: {
                    DbConnection connection = (DbConnection) arg;
                    // Same query, bind order and row mapping as opcode 1.
                    DbStatement _stmt = connection.prepare("SELECT * FROM sync_state WHERE playlistId = ? AND kind = ?");
                    SyncStateEntity syncStateEntity;
                    try {
                        _stmt.bindLong(1, playlistId);
                        _stmt.bindText(2, kind);
                        int _columnIndexOfPlaylistId = CursorColumns.columnIndexOf(_stmt, "playlistId");
                        int _columnIndexOfKind = CursorColumns.columnIndexOf(_stmt, "kind");
                        int _columnIndexOfLastSuccessAt = CursorColumns.columnIndexOf(_stmt, "lastSuccessAt");
                        int _columnIndexOfLastError = CursorColumns.columnIndexOf(_stmt, "lastError");
                        int _columnIndexOfItemCount = CursorColumns.columnIndexOf(_stmt, "itemCount");
                        int _columnIndexOfPendingRemovalCount = CursorColumns.columnIndexOf(_stmt, "pendingRemovalCount");
                        int _columnIndexOfPendingRemovalOf = CursorColumns.columnIndexOf(_stmt, "pendingRemovalOf");
                        int _columnIndexOfPendingRematchMatched = CursorColumns.columnIndexOf(_stmt, "pendingRematchMatched");
                        int _columnIndexOfPendingRematchTotal = CursorColumns.columnIndexOf(_stmt, "pendingRematchTotal");
                        int _columnIndexOfRematchedCount = CursorColumns.columnIndexOf(_stmt, "rematchedCount");
                        int _columnIndexOfPurgedUserDataCount = CursorColumns.columnIndexOf(_stmt, "purgedUserDataCount");
                        if (_stmt.step()) {
                            long _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId);
                            String _tmpKind = _stmt.getText(_columnIndexOfKind);
                            Long _tmpLastSuccessAt = _stmt.isNull(_columnIndexOfLastSuccessAt) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastSuccessAt));
                            String _tmpLastError = _stmt.isNull(_columnIndexOfLastError) ? null : _stmt.getText(_columnIndexOfLastError);
                            int _tmpItemCount = (int) _stmt.getLong(_columnIndexOfItemCount);
                            int _tmpPendingRemovalCount = (int) _stmt.getLong(_columnIndexOfPendingRemovalCount);
                            int _tmpPendingRemovalOf = (int) _stmt.getLong(_columnIndexOfPendingRemovalOf);
                            int _tmpPendingRematchMatched = (int) _stmt.getLong(_columnIndexOfPendingRematchMatched);
                            int _tmpPendingRematchTotal = (int) _stmt.getLong(_columnIndexOfPendingRematchTotal);
                            int _tmpRematchedCount = (int) _stmt.getLong(_columnIndexOfRematchedCount);
                            int _tmpPurgedUserDataCount = (int) _stmt.getLong(_columnIndexOfPurgedUserDataCount);
                            syncStateEntity = new SyncStateEntity(_tmpPlaylistId, _tmpKind, _tmpLastSuccessAt, _tmpLastError, _tmpItemCount, _tmpPendingRemovalCount, _tmpPendingRemovalOf, _tmpPendingRematchMatched, _tmpPendingRematchTotal, _tmpRematchedCount, _tmpPurgedUserDataCount);
                        } else {
                            syncStateEntity = null;
                        }
                    } finally {
                        _stmt.close();
                    }
                    return syncStateEntity;
                }
                default: {
                    DbConnection connection = (DbConnection) arg;
                    DbStatement _stmt = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    int n;
                    try {
                        // The long field fills schedule_requested_at and the string field fills
                        // the id placeholder, so a caller using this branch passes the column
                        // value through playlistId and the row id through kind.
                        _stmt.bindLong(1, playlistId);
                        _stmt.bindText(2, kind);
                        _stmt.step();
                        // The change count is read after the step and before the statement is
                        // closed, and it is boxed into an Integer on return.
                        n = ChangeCounter.countChanges(connection);
                    } finally {
                        _stmt.close();
                    }
                    return n;
                }
            }
        } catch (Throwable thrown) {
            // The whole switch sits in this try, so checked exceptions from prepare, step or close
            // leave invoke unchanged even though invoke declares none; the throw keyword is there
            // only because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Full constructor that lets the caller pick any branch through opcode.
     */
    public DatabaseTransaction(byte opcode, long playlistId, String kind) {
        this.opcode = opcode;
        this.playlistId = playlistId;
        this.kind = kind;
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
