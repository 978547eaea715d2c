/*
 * Lets the driver run WorkManager work on demand by making WorkManager's clock follow the main
 * looper and then advancing that looper. install must come before any other WorkManager use.
 * runPending then jumps the clock to the latest scheduled start and polls until no worker is
 * running.
 */
package tv.bribevik.driver

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the device's job scheduler: WorkManager's in-process scheduler starts delayed and
 * periodic work from the main looper's clock, so running the pending work means moving that
 * clock to the next scheduled start and letting the workers finish.
 */
object WorkRunner {
    /** WorkManager's clock follows the main looper's (`wait` moves it on): delayed work (a reminder) is due once the looper reaches it. */
    fun install(context: Context) {
        // The clock is current time plus the uptime gained since install: after the looper
        // advances 60000 ms it reads 60000 ms later, so work delayed by a minute is due.
        val start = android.os.SystemClock.uptimeMillis()
        val config = (context as androidx.work.Configuration.Provider).workManagerConfiguration
        // Built from the application's own configuration, so its worker factory is kept and only
        // the clock changes.
        WorkManager.initialize(context, androidx.work.Configuration.Builder(config).setClock { System.currentTimeMillis() + android.os.SystemClock.uptimeMillis() - start }.build())
    }

    fun runPending(context: Context) {
        val workManager = WorkManager.getInstance(context)
        val pending = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        val now = System.currentTimeMillis()
        // Waits for the latest pending start, clamped to between zero and one day; no pending work
        // gives 0. Work due in 30 s and in 15 min gives 900000 ms.
        val wait = pending.maxOfOrNull { it.nextScheduleTimeMillis - now }?.coerceIn(0, Duration.ofDays(1).toMillis()) ?: 0
        println("--- running ${pending.size} pending work request(s)")
        // The extra millisecond takes the clock past the latest start, not just to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait + 1))
        // Polls up to 50 times at 100 ms, about five seconds, and returns early only from the
        // fourth round with nothing running, which gives just-started workers time to show as
        // running.
        repeat(50) {
            val running = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get()
            if (running.isEmpty() && it > 2) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
