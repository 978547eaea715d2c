package unnamed

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backup transfer page's server (PhoneOnboardingViewModel.startPhoneUpload): a phone's M3U playlist is added. */
@RunWith(RobolectricTestRunner::class)
class PhoneOnboardingTest {
    private val f = AddPlaylistFixture()

    @After
    fun close() = f.db.close()

    @Test
    fun playlistSentFromThePhoneIsAdded() {
        val vm = PhoneOnboardingViewModel(f.context, f.cache)
        repeat(200) { if (vm.state.value.upload.url == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val upload = vm.state.value.upload
        try {
            assertEquals(UploadStatus.WAITING, upload.status)
            val c = URL(upload.url).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write("type=m3u&serverUrl=${AddPlaylistFixture.base}/playlist.m3u&username=Phone".toByteArray()) }
            assertEquals(200, c.responseCode)
            assertEquals(listOf("Phone"), runBlocking { f.cache.playlistsFlow.first().map { it.name } })
        } finally {
            vm.stopServer()
        }
    }
}
