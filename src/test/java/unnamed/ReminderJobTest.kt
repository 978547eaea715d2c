/*
 * Tests ReminderScheduler and ReminderWorker against an in-memory database and a synchronous
 * WorkManager. Its factory always builds ReminderWorker, and its clock advances with the main
 * looper. A reminder sixty seconds ahead is scheduled, the looper is moved past it, and the test
 * polls until the work finishes. It then checks that the row is gone and one notification was
 * posted. Other cases cancel a reminder before it runs, and run the worker without input data.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Clock
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.core.data.ReminderWorker
import tv.bribevik.core.database.BribevikDatabase

/** Setting a reminder stores its row and runs ReminderWorker at the programme start (WorkManager). */
@RunWith(RobolectricTestRunner::class)
class ReminderJobTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, BribevikDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.programmeCleanerHolder()
    private val workManager: WorkManager

    init {
        // As the app's worker factory builds it: ReminderWorker with the EPG DAO (programmeCleanerHolder).
        val factory = object : WorkerFactory() {
            // Every worker class name yields a ReminderWorker, so this factory suits only this
            // test's requests.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                ReminderWorker(appContext, workerParameters, dao)
        }
        // WorkManager's clock follows the main looper's (the test moves it), not the JVM's wall clock.
        val uptime0 = SystemClock.uptimeMillis()
        // Wall time at setup plus the uptime elapsed since. When idleFor advances Robolectric's
        // uptime by 61 s, WorkManager sees the 60 s delay as passed.
        val clock = Clock { System.currentTimeMillis() + SystemClock.uptimeMillis() - uptime0 }
        val config = Configuration.Builder().setExecutor(SynchronousExecutor()).setTaskExecutor(SynchronousExecutor())
            .setClock(clock).setWorkerFactory(factory).build()
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        workManager = WorkManager.getInstance(context)
    }

    /**
     * Up to 100 rounds of idle and a 50 ms sleep, about 5 s. It returns early once done, or simply
     * returns if done never holds, leaving the caller's assertion to fail.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Built lazily on first use inside a test, after the database and WorkManager delegate are in
     * place.
     */
    private val scheduler by lazy {
        ReminderScheduler(context, dao, SessionRepository(db.progressReporter(), SettingsRepository(context, DeviceCapabilities(context))))
    }

    @Test
    fun reminderFiresAtProgrammeStartAndDeletesItsRow() = runBlocking {
        val startMillis = System.currentTimeMillis() + 60_000L
        scheduler.addReminder(1L, 7L, startMillis, "Final", "Sport 1")
        // Rows are keyed in whole seconds and the division truncates, so 60,500 ms becomes 60.
        val startSec = startMillis / 1000L
        // dao.find and workName take an extra argument, 0, between playlist 1 and channel 7 that
        // addReminder does not take.
        assertNotNull(dao.find(1L, 0L, 7L, startSec))
        assertTrue(scheduler.hasReminder(1L, 7L, startSec).first())
        val name = scheduler.workName(1L, 0L, 7L, startSec)
        // The work is ENQUEUED rather than running, because its delay has not elapsed yet.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork(name).get().single().state)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        runUntil { workManager.getWorkInfosForUniqueWork(name).get().single().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork(name).get().single().state)
        assertNull(dao.find(1L, 0L, 7L, startSec))
        // single() also asserts that exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("epg_reminders", posted.channelId)
        // "android.title" is the key of Notification.EXTRA_TITLE.
        assertEquals("Final", posted.extras.getString("android.title"))
    }

    @Test
    fun clearingAReminderDeletesItsRowAndCancelsItsWork() = runBlocking {
        val startMillis = System.currentTimeMillis() + 60_000L
        scheduler.addReminder(1L, 7L, startMillis, "Final", "Sport 1")
        // removeReminder takes the start in seconds, while addReminder took milliseconds.
        scheduler.removeReminder(1L, 7L, startMillis / 1000L)
        assertNull(dao.find(1L, 0L, 7L, startMillis / 1000L))
        val name = scheduler.workName(1L, 0L, 7L, startMillis / 1000L)
        // Cancelled work keeps its WorkInfo, so the unique name still resolves to exactly one
        // entry.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork(name).get().single().state)
    }

    @Test
    fun workWithoutReminderKeysFails() {
        // Built with no input data, so the worker gets none of its reminder keys and must end
        // FAILED.
        val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java).build()
        workManager.enqueue(request)
        runUntil { workManager.getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
