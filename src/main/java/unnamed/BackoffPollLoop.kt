package unnamed

/**
 * Runs one sync for [channelId]. A positive result from the pending-time check is returned
 * as the wait; otherwise failures are counted and, from the fifth one on, the next attempt
 * is pushed back by a growing delay.
 */
internal suspend fun SyncRepository.backoffPollLoop(channelId: String): Any {
    // With no value in seriesFlow yet, nothing is checked, stored or counted.
    CoroutineScopes.firstValue(repository.seriesFlow) ?: return Skipped
    val before = System.currentTimeMillis()
    // The pending-time check runs again on the next line for the returned wait, so the value
    // returned may differ from the one tested here.
    if ((CancellationCheck.runOn(scope, PollBlock(this@backoffPollLoop, before)) as Number).toLong() > 0L) {
        val remaining = CancellationCheck.runOn(scope, PollBlock(this@backoffPollLoop, before)) as Number
        return RetryAfter(remaining.toLong())
    }
    // On success both the failure count and the stored retry time are reset to zero.
    if (verifyPassword(channelId)) {
        repository.setSeekStep(0)
        repository.setInstalledAt(0L)
        stateFlow.value = SetUtils.update(stateFlow.value as Set<*>, "all")
        return Completed
    }
    // The stored count plus this failure; the first four failures return without any delay.
    val failures = (CoroutineScopes.firstValue(repository.recentFlow) as Number).toInt() + 1
    repository.setSeekStep(failures)
    if (failures < 5) return Failed
    var delayMs = 0L
    if (failures >= 5) {
        val d = failures - 5
        // Doubles from 30 s with each further failure, capped at 10 minutes.
        delayMs = minOf(30000L shl (if (d <= 5) d else 5), 600000L)
    }
    // Stored as an absolute time measured from the start of this attempt.
    repository.setInstalledAt(before + delayMs)
    return RetryAfter(delayMs)
}
