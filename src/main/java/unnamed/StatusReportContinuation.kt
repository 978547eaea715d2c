/*
 * Turns a probe result into a StatusEntry with the count, third, the timestamp and the elapsed
 * time, and inserts it through the reporter's dao.
 */
package unnamed

class StatusReportContinuation(
    @JvmField val second: StatusReporter,
    @JvmField val third: Long
) : suspend (Long, ProbeResult) -> Any? {

    override suspend fun invoke(timestamp: Long, result: ProbeResult): Any? {
        val dao = second.dao
        // An unmatched ordinal throws before anything is written.
        val status = when (result.status.ordinal) {
            0 -> "OK"
            1 -> "DEAD"
            2 -> "UNKNOWN"
            else -> throw NoWhenBranchMatchedException()
        }
        val entry = StatusEntry(result.count, third, timestamp, result.elapsed, status)
        DatabaseCalls.runSuspending(dao.database, false, true, InsertTask(dao, entry, 14))
        return Unit
    }
}
