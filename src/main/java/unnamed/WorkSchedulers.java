/*
 * Hands pending work specs to the registered schedulers. scheduleWorkItems runs three queries in
 * one database transaction. Two of the result groups are stamped with the current time by
 * markScheduled, and then the transaction commits. After the transaction ends, notifyListeners
 * sends the stamped groups to schedulers with limited slots and the third group to the others.
 * Nothing happens when the scheduler list is null or empty.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.room.RoomDatabase;

public abstract class WorkSchedulers {
    public static final int MAX_BATCH_SIZE;

    static {
        MAX_BATCH_SIZE = 0;
        ServiceLocator.tag("Schedulers");
    }

    /**
     * Reads the clock once and writes that value as the schedule time of every spec, so all specs
     * in one call share a timestamp; an empty list writes nothing.
     */
    public static void markScheduled(WorkSpecDao workDao, TypedMarker marker, List specs) {
        if (specs.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = specs.iterator();
            while (it.hasNext()) {
                workDao.setScheduleTime(currentTimeMillis, ((LogEntry) it.next()).id);
            }
        }
    }

    public static void scheduleWorkItems(SchedulerConfig config, WorkDatabase database, List schedulers) {
        if (schedulers != null && !schedulers.isEmpty()) {
            WorkSpecDao workDao = database.workSpecDao();
            new ArrayList<>();
            database.beginTransaction();
            List unlimitedSpecs;
            List extraLimitedSpecs;
            try {
                RoomDatabase db1 = workDao.db;
                RoomDatabase db2 = workDao.db;
                // Results of QueryCallable kinds 15 and 19 are stamped with a schedule time; the
                // kind 17 result is not stamped.
                List limitedSpecs = (List)DbTransactions.performBlocking(db1, true, false, new QueryCallable((byte) 15));
                WorkSchedulers.markScheduled(workDao, config.marker, limitedSpecs);
                unlimitedSpecs = (List) DbTransactions.performBlocking(db2, true, false, new QueryCallable((byte) 17));
                extraLimitedSpecs = (List)DbTransactions.performBlocking(db2, true, false, new QueryCallable((byte) 19));
                WorkSchedulers.markScheduled(workDao, config.marker, extraLimitedSpecs);
                // The two stamped groups are merged so that limited-slot schedulers receive them
                // in one call.
                extraLimitedSpecs.addAll(limitedSpecs);
                database.setTransactionSuccessful();
            } finally {
                // endTransaction always runs; when setTransactionSuccessful was not reached, the
                // writes are rolled back and the exception propagates before any scheduler is
                // called.
                database.endTransaction();
            }
            // Listeners are called only after the transaction has ended.
            WorkSchedulers.notifyListeners(extraLimitedSpecs, schedulers, true);
            WorkSchedulers.notifyListeners(unlimitedSpecs, schedulers, false);
        }
    }

    public static void notifyListeners(List specList, List schedulers, boolean limitedSlots) {
        if (!specList.isEmpty()) {
            // The list is copied to an array once, and the same array goes to every matching
            // listener.
            LogEntry[] specs = (LogEntry[]) specList.toArray(new LogEntry[specList.size()]);
            for (WorkListener listener : (List<WorkListener>) schedulers) {
                // A listener gets the batch only when its limited-slots flag matches the one
                // requested, so each listener receives one of the two groups from
                // scheduleWorkItems.
                if (listener.hasLimitedSchedulingSlots() == limitedSlots) {
                    listener.schedule(specs);
                }
            }
        }
    }

}
