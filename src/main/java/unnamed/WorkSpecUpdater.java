package unnamed;

import kotlin.Unit;

/**
 * Database task that runs one of two single-row UPDATE statements on the workspec table, chosen by
 * the constructor that built it. The (String, int) constructor sets kind 0, which sets
 * next_schedule_time_override to Long.MAX_VALUE on the row matching both id and override
 * generation. The (int, String) constructor sets kind 1, which writes the int as stop_reason.
 * execute takes the connection as its input, then prepares, binds, runs and closes the statement,
 * and returns Unit.
 */
public final class WorkSpecUpdater implements DatabaseTask {
    /**
     * Selects the statement: 0 runs the override update, and any other value runs the stop_reason
     * update.
     */
    public final byte kind;
    public final int value;
    public final String workSpecId;

    public WorkSpecUpdater(int value, String workSpecId) {
        this.kind = 1;
        this.value = value;
        this.workSpecId = workSpecId;
    }

    public WorkSpecUpdater(String workSpecId, int value) {
        this.kind = 0;
        this.workSpecId = workSpecId;
        this.value = value;
    }

    @Override
    public final Object execute(Object input) {
        try {
            DatabaseConnection connection = (DatabaseConnection) input;
            switch (kind) {
                case 0:
                {
                    connection.getClass();
                    // Because of the generation condition, a row whose generation no longer equals
                    // value is left unchanged.
                    String stmtString = "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
                    DatabaseStatement stmt = connection.prepare(stmtString);
                    try {
                        stmt.bindString(1, workSpecId);
                        stmt.bindLong(2, value);
                        stmt.executeUpdateDelete();
                        Unit returnVal = Unit.INSTANCE;
                        return returnVal;
                    } finally {
                        // Closed in finally, so the statement is released even when binding or
                        // execution throws.
                        stmt.close();
                    }
                }
                default:
                {
                    connection.getClass();
                    String stmtString = "UPDATE workspec SET stop_reason=? WHERE id=?";
                    DatabaseStatement stmt = connection.prepare(stmtString);
                    long reason = value;
                    try {
                        stmt.bindLong(1, reason);
                        stmt.bindString(2, workSpecId);
                        stmt.executeUpdateDelete();
                        Unit returnVal = Unit.INSTANCE;
                        return returnVal;
                    } finally {
                        stmt.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as its original type without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, by casting to an inferred type parameter; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
