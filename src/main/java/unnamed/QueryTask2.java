/*
 * Database and history-entry transform whose behaviour is picked by mode: mode 0 looks up one
 * category name, mode 1 builds StreamEpgMapping rows for a list of ids, and other modes derive
 * updated HistoryEntry copies. The long field and the two Object fields are read differently per
 * mode, and every failure is rethrown unchanged through rethrow.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class QueryTask2 implements Transform {
    public final byte mode;
    /**
     * Holds the category type in mode 0, the SQL text in mode 1, the fallback name in mode 2 and a
     * SerialTaskQueue in other modes.
     */
    public final Object firstArg;
    /**
     * Bound as the first SQL parameter in modes 0 and 1; in other modes it is the long value from
     * which the queue's lastVersion is subtracted.
     */
    public final long playlistId;
    /**
     * Holds the category id in mode 0, the id list in mode 1, a SerialTaskQueue in mode 2 and a
     * FileRef in other modes.
     */
    public final Object secondArg;

    @Override
    public Object execute(Object self) {
        switch (this.mode) {
            case 0: {
                try {
                    String type = (String) this.firstArg;
                    String categoryId = (String) this.secondArg;
                    DbConnection db = (DbConnection) self;

                    // getClass throws NullPointerException when the receiver is null, before any
                    // statement is prepared.
                    db.getClass();

                    DbStatement statement = db.prepare("SELECT name FROM categories WHERE playlistId = ? AND type = ? AND categoryId = ?");
                    try {
                        statement.bindLong(1, this.playlistId);
                        statement.bindText(2, type);
                        statement.bindText(3, categoryId);
                        // Returns null both when no row matches and when the first row's name
                        // column is SQL NULL; only the first row is read.
                        return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                    } finally {
                        // The statement is closed whether stepping succeeds or throws.
                        statement.close();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
            case 1: {
                try {
                    // The caller's SQL must have the playlist id as parameter 1 and one
                    // placeholder per id after it.
                    String sql = (String) this.firstArg;
                    @SuppressWarnings("unchecked")
                    ArrayList<Number> ids = (ArrayList<Number>) this.secondArg;
                    DbConnection db = (DbConnection) self;

                    db.getClass();

                    DbStatement statement = db.prepare(sql);
                    try {
                        statement.bindLong(1, this.playlistId);

                        // the id placeholders follow the playlist id
                        int i = 2;
                        for (Iterator<Number> it = ids.iterator(); it.hasNext(); i++) {
                            Number id = it.next();
                            // Ids [5, 9] bind 5 to parameter 2 and 9 to parameter 3; an empty list
                            // binds only the playlist id.
                            statement.bindLong(i, id.longValue());
                        }

                        // Columns are looked up by name on the prepared statement, so the SELECT
                        // must return playlistId, streamId and epgChannelId, in any order.
                        int playlistIdCol = CursorColumns.columnIndex(statement, "playlistId");
                        int streamIdCol = CursorColumns.columnIndex(statement, "streamId");
                        int channelIdCol = CursorColumns.columnIndex(statement, "epgChannelId");

                        ArrayList<StreamEpgMapping> result = new ArrayList<>();
                        // Each remaining row becomes one mapping; when nothing matches, the result
                        // is an empty list, not null.
                        while (statement.step()) {
                            long pid = statement.getLong(playlistIdCol);
                            long sid = statement.getLong(streamIdCol);
                            String cid = statement.getText(channelIdCol);
                            result.add(new StreamEpgMapping(pid, sid, cid));
                        }
                        return result;
                    } finally {
                        statement.close();
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
            case 2: {
                try {
                    String name = (String) this.firstArg;
                    SerialTaskQueue queue = (SerialTaskQueue) this.secondArg;
                    HistoryEntry track = (HistoryEntry) self;
                    track.getClass();
                    long ts = this.playlistId;

                    // An entry with a startOffset keeps its own name and falls back to the given
                    // name only when it has none; an entry without one takes the given name plus
                    // the difference between the long field and the queue's lastVersion.
                    if (track.startOffset != null) {
                        String currentName = track.name;
                        if (currentName == null) {
                            currentName = name;
                        }
                        return HistoryEntry.copy(track, null, null, 0, null, null, null, null, null, null, null,
                                currentName, null, null, 0, null, 0, 1032191);
                    } else {
                        return HistoryEntry.copy(track, null, null, 0, null, null, null, ts - queue.lastVersion, null, null, null,
                                name, null, null, 0, null, 0, 1031167);
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
            default: {
                try {
                    SerialTaskQueue queue = (SerialTaskQueue) this.firstArg;
                    FileRef fileRef = (FileRef) this.secondArg;
                    HistoryEntry track = (HistoryEntry) self;

                    track.getClass();

                    // Only an entry with a startOffset and no endOffset is copied; for example, a
                    // long value of 9000 with lastVersion 4000 passes 5000 into the copy.
                    if (track.endOffset == null && track.startOffset != null) {
                        HistoryEntry updated = HistoryEntry.copy(track, null, null, 0, null, null, null, null, null, null, null, null,
                                this.playlistId - queue.lastVersion, null, 0, null, 0, 1015807);
                        // The copy is stored in fileRef before it is returned; an entry that is
                        // returned unchanged leaves fileRef as it was.
                        fileRef.value = updated;
                        return updated;
                    } else {
                        return track;
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        }
    }

    public QueryTask2(long playlistId, Object firstArg, Serializable secondArg, byte mode) {
        this.mode = mode;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.playlistId = playlistId;
    }

    /**
     * The argument order differs from the other constructor, but both fill the same four fields,
     * so mode alone decides how they are read.
     */
    public QueryTask2(String sql, long playlistId, Object secondArg, byte mode) {
        this.mode = mode;
        this.firstArg = sql;
        this.playlistId = playlistId;
        this.secondArg = secondArg;
    }

    // passes checked exceptions on without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable leaves the method whether it is
        // checked or not; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
