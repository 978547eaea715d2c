package unnamed

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReportsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun reportWrittenByTheApplicationIsListedOpenedAndDeleted() {
        // The Application's crash writer (its default uncaught-exception handler) writes the report.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        try {
            handler.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        } catch (_: Throwable) {
            // A previous handler may rethrow; the report is written before it runs.
        }
        File(context.filesDir, "crashes/notes.txt").writeText("not a report")

        val model = CrashReportsViewModel(context)
        val name = model.reports.value.single()
        assertTrue(name.startsWith("crash-"))
        model.open(name)
        assertTrue(model.opened.value!!.second.contains("boom"))

        model.delete(name)
        assertEquals(emptyList<String>(), model.reports.value)
        assertNull(model.opened.value)
    }

    @Test
    fun routeIsFoundByTheNavHost() {
        // composable<CrashReportsRoute> looks the object's serializer() up by its KSerializer return type.
        assertEquals("tv.bribevik.feature.settings.CrashReportsRoute", kotlinx.serialization.serializer(CrashReportsRoute::class.java).descriptor.serialName)
    }

    @Test
    fun namesThatLeaveTheFolderAreRejected() {
        assertTrue(CrashReportsViewModel.isReportName("crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName("crash-..txt"))
        assertFalse(CrashReportsViewModel.isReportName("../crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName("sub/crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName(" crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName("crash-1.log"))
    }
}
