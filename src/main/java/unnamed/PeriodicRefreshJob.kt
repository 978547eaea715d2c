/*
 * Runs one of two playback start-up sequences on the owner view model, chosen by the variant byte,
 * as a suspend lambda that resumes after each repository or player call. Both sequences read the
 * owner's duration state once and keep it in position across suspensions, while step names the
 * call whose result the next resume receives. Variant 0 looks up the episode for the configured
 * id, then its next episode, and schedules that one for playback. Variant 1 fetches a source name,
 * records it and updates the chapter, then may load saved progress and prepares the player from it
 * or from zero.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PeriodicRefreshJob(
    val variant: Byte,
    completion: Continuation<Unit>?,
    val owner: PlayerViewModel
) : SuspendLambda(2, completion), SuspendFunction2 {

    /**
     * Holds the duration state value read at step 0; each resume restores it from here, since
     * locals do not survive a suspension.
     */
    var position: Long = 0
    var step: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as Continuation<*>, scope) as PeriodicRefreshJob).invokeSuspend(Unit)
    }

    /**
     * The scope argument is not kept; only the variant and the owner carry over to the copy.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        if (variant.toInt() == 0) {
            PeriodicRefreshJob(0, completion as Continuation<Unit>, owner)
        } else {
            PeriodicRefreshJob(1, completion as Continuation<Unit>, owner)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val label = step.toInt()
        if (variant.toInt() == 0) {
            val duration: Long
            var value: Any?
            when (label) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    duration = (owner.durationState.value as Number).toLong()
                    position = duration
                    step = 1
                    value = owner.seriesRepository.findEpisode(owner.config.id, duration, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Labels 1 and 2 both resume with a lookup result; the label < 2 test below tells
                // a found episode apart from a next episode.
                1, 2 -> {
                    duration = position
                    ResultKt.throwOnFailure(result)
                    value = result
                }
                3 -> {
                    ResultKt.throwOnFailure(result)
                    return Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            if (label < 2) {
                // If no episode exists for the id, the job ends without the second lookup.
                val episode = value as Episode? ?: return Unit
                position = duration
                step = 2
                value = owner.seriesRepository.findNextEpisode(
                    owner.config.id,
                    episode.seriesId,
                    episode.season,
                    episode.number,
                    this
                )
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val nextEpisode = value as Episode?
            if (nextEpisode != null) {
                position = duration
                step = 3
                if (owner.schedulePlayback(nextEpisode.id, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        }
        val l = owner.config
        val duration: Long
        var value: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                duration = (owner.durationState.value as Number).toLong()
                owner.isVodMode = false
                position = duration
                step = 1
                value = owner.playbackRepository.fetchSource(l.id, duration, this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Labels 1 to 3 resume with the result of fetchSource, updateChapter or fetchProgress;
            // the label checks below skip the steps already done.
            1, 2, 3 -> {
                duration = position
                ResultKt.throwOnFailure(result)
                value = result
            }
            // Steps 4 and 5 are the two preparePlayer calls, and nothing follows them.
            4, 5 -> {
                ResultKt.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label <= 1) {
            val name = value as String?
            if (name == null) {
                owner.currentMediaState.value = true
                return Unit
            }
            owner.trackSelection.value = name
            position = duration
            step = 2
            if (owner.updateChapter(duration, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        var progress: PlaybackProgress? = null
        // A resume at step 3 already carries the fetched progress in value. Otherwise progress is
        // fetched only when skipResume is off, and with skipResume on the player starts from zero.
        if (label == 3 || !l.skipResume) {
            if (label != 3) {
                position = duration
                step = 3
                value = owner.playbackRepository.fetchProgress(l.id, duration, this)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            progress = value as PlaybackProgress?
            // Progress under one minute is not resumed.
            if (progress == null || progress.positionMs < 60000L) {
                progress = null
            }
        }
        // For example, progress at 90000 ms is stored in resumeProgress and passed to
        // preparePlayer with false. Progress at 45000 ms was dropped above, so preparePlayer gets
        // 0 and true.
        if (progress != null) {
            owner.resumeProgress.value = progress
            position = duration
            step = 4
            if (owner.preparePlayer(progress.positionMs, false, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            position = duration
            step = 5
            if (owner.preparePlayer(0L, true, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
