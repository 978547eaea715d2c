/*
 * Checks the crash report screen model against several pieces: reports written by the app's own
 * crash handler, the file-share server that sends a report over HTTP, the serializable navigation
 * route, and the rule deciding which file names count as reports. The share test polls the main
 * looper until the server publishes its address. It then talks to the server with plain
 * HttpURLConnection and always stops it afterwards.
 */
package unnamed

import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        // This file sits in the same crashes folder but does not match the report name rule; the
        // single() below only passes if the model leaves it out.
        File(context.filesDir, "crashes/notes.txt").writeText("not a report")

        val model = CrashReportsViewModel(context)
        // single() also fails if the handler wrote no report or more than one.
        val name = model.reports.value.single()
        assertTrue(name.startsWith("crash-"))
        model.open(name)
        // opened holds the open report as a pair whose second part is its text, which includes the
        // exception message.
        assertTrue(model.opened.value!!.second.contains("boom"))

        model.delete(name)
        assertEquals(emptyList<String>(), model.reports.value)
        assertNull(model.opened.value)
    }

    /** Send: the report is served at the shared address's /file; a wrong token is refused. */
    @Test
    fun sentReportIsServedAtTheSharedAddress() {
        val share = FileShareViewModel(context)
        share.share(FileShareRequest("crash-1.txt", "boom".toByteArray()))
        // Starting the server is asynchronous, so this runs the main looper and waits 50 ms for up
        // to 200 rounds, about ten seconds, until shareUrl is set.
        repeat(200) { if (share.shareUrl.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val url = share.shareUrl.value!!
        try {
            val c = URL(url).openConnection() as HttpURLConnection
            assertEquals(200, c.responseCode)
            assertEquals("boom", c.inputStream.use { it.readBytes().decodeToString() })
            assertTrue(c.getHeaderField("Content-Disposition").contains("crash-1.txt"))
            // Replacing the 32-hex-digit token path segment with another value must be refused
            // with 403.
            assertEquals(403, (URL(url.replace(Regex("/[0-9a-f]{32}/"), "/0123/")).openConnection() as HttpURLConnection).responseCode)
            assertTrue(share.qrCode.value != null)
        } finally {
            share.stopServer()
        }
    }

    @Test
    fun routeIsFoundByTheNavHost() {
        // composable<CrashReportsRoute> looks the object's serializer() up by its KSerializer return type.
        assertEquals("tv.bribevik.feature.settings.CrashReportsRoute", kotlinx.serialization.serializer(CrashReportsRoute::class.java).descriptor.serialName)
    }

    @Test
    fun namesThatLeaveTheFolderAreRejected() {
        assertTrue(CrashReportsViewModel.isReportName("crash-1.txt"))
        // Rejected cases are dots in place of the number, a parent or sub path, a leading space
        // and a different extension.
        assertFalse(CrashReportsViewModel.isReportName("crash-..txt"))
        assertFalse(CrashReportsViewModel.isReportName("../crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName("sub/crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName(" crash-1.txt"))
        assertFalse(CrashReportsViewModel.isReportName("crash-1.log"))
    }
}
