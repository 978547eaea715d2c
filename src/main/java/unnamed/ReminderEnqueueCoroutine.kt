/*
 * Schedules a reminder for a stream at deadlineMillis. The first pass turns the deadline into
 * whole seconds and stores an EpgReminderEntity through bd.C. It then queues a ReminderWorker
 * request, delayed by the time left and carrying the playlist, profile and stream ids and the
 * start second, under a name built from those four values. sec and remainingMillis are kept in
 * fields across the suspension, so a resumed call can still build the request.
 */
package unnamed

import java.util.concurrent.TimeUnit
import tv.bribevik.core.data.ReminderWorker

/**
 * Stores a reminder and schedules [ReminderWorker] to run at [deadlineMillis].
 */
class ReminderEnqueueCoroutine(
    @JvmField val deadlineMillis: Long,
    @JvmField val scheduler: ReminderScheduler,
    @JvmField val playlistId: Long,
    @JvmField val streamId: Long,
    @JvmField val profileId: Long,
    @JvmField val name: String,
    @JvmField val title: String,
    completion: k41?,
) : lr7(2, completion), kg2 {
    @JvmField
    var sec = 0L

    @JvmField
    var remainingMillis = 0L

    @JvmField
    var started = false

    override fun K(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as d61?
        return (q(completion as k41?, coroutineScope) as ReminderEnqueueCoroutine).t(m88.a)
    }

    override fun q(completion: k41?, value: Any?): k41 {
        return ReminderEnqueueCoroutine(
            deadlineMillis,
            scheduler,
            playlistId,
            streamId,
            profileId,
            name,
            title,
            completion,
        )
    }

    override fun t(o: Any?): Any? {
        val started = this.started
        val scheduler = this.scheduler
        val unit = m88.a
        val remaining: Long
        val sec: Long
        if (started) {
            remaining = this.remainingMillis
            sec = this.sec
            yb6.A(o)
        } else {
            yb6.A(o)

            val deadlineMillis = this.deadlineMillis
            // For example, a deadline of 90_500 ms gives sec 90, because integer division drops
            // the milliseconds.
            sec = deadlineMillis / 1000L
            remaining = deadlineMillis - System.currentTimeMillis()
            // A deadline that is now or already past ends the coroutine without storing or
            // scheduling anything.
            if (remaining <= 0L) return unit

            val dao = scheduler.reminderDao
            val entity = EpgReminderEntity(
                playlistId,
                streamId,
                sec,
                profileId,
                name,
                title,
                System.currentTimeMillis(),
            )
            // The locals would be lost across the suspension, so they are saved before started is
            // set and the insert runs.
            this.sec = sec
            this.remainingMillis = remaining
            this.started = true

            val daoImpl = dao as ReminderDaoImpl
            val insert = DaoLambda(daoImpl, entity, 19)
            val intrinsics = e61.COROUTINE_SUSPENDED
            // DaoLambda tag 19 wraps the insert of the entity. When it suspends, scheduling
            // resumes from the saved fields.
            if (bd.C(this, daoImpl.database, false, true, insert) === intrinsics) return intrinsics
        }

        val builder: dp8 = s75(ReminderWorker::class.java)
        val pairs = arrayOf(
            vd5("playlist_id", playlistId),
            vd5("profile_id", profileId),
            vd5("stream_id", streamId),
            vd5("start_sec", sec),
        )
        val data = lf8(1)
        for (pair in pairs) {
            data.f(pair.p, pair.o as String)
        }
        builder.c.e = data.d()

        // The delay is the remaining time measured before the insert, so time spent storing the
        // entity is not deducted.
        val request = (builder.d(remaining, TimeUnit.MILLISECONDS) as s75)
            .a() as t75

        val workManager = to8.b(scheduler.context)
        // The same playlist, profile, stream and start second always give the same name, so with
        // REPLACE a repeat schedule takes the place of the earlier entry.
        val workName = scheduler.workName(playlistId, profileId, streamId, sec)
        ho8(
            workManager,
            workName,
            p22.REPLACE,
            y73.w0(request),
            0,
        ).a()
        return unit
    }
}
