/*
 * Checks the phone upload server that PhoneOnboardingViewModel starts. Each test waits until the
 * view model publishes an upload URL, then posts a form or multipart body to it with
 * HttpURLConnection. It then checks both the HTTP reply and what reached the fixture's playlist
 * cache. The server answers on its own threads, while Robolectric's main looper moves only when
 * idled, so every wait loop idles the looper and then sleeps. stopServer runs in a finally block
 * so the server stops even when an assertion fails.
 */
package unnamed

import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The backup transfer page's server (PhoneOnboardingViewModel.startPhoneUpload): a phone's M3U playlist is added, its backup restored. */
@RunWith(RobolectricTestRunner::class)
class PhoneOnboardingTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh fixture; its database
     * is closed after each test.
     */
    private val f = AddPlaylistFixture()

    @After
    fun close() = f.db.close()

    @Test
    fun playlistSentFromThePhoneIsAdded() {
        val vm = PhoneOnboardingViewModel(f.context, f.cache)
        // Polls at most 200 times, 50 ms apart, so about 10 s in all. Once the URL is set, the
        // remaining rounds do nothing. If the URL never appears, the test fails later when the
        // null URL is opened.
        repeat(200) { if (vm.state.value.upload.url == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val upload = vm.state.value.upload
        try {
            assertEquals(UploadStatus.WAITING, upload.status)
            val c = URL(upload.url).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            // The body is url-encoded form text. The username field becomes the playlist's name,
            // and serverUrl points at the fixture's playlist file.
            c.outputStream.use { it.write("type=m3u&serverUrl=${AddPlaylistFixture.base}/playlist.m3u&username=Phone".toByteArray()) }
            assertEquals(200, c.responseCode)
            // Exactly one playlist must exist, named after the posted username.
            assertEquals(listOf("Phone"), runBlocking { f.cache.playlistsFlow.first().map { it.name } })
        } finally {
            vm.stopServer()
        }
    }

    /** A wrong Xtream password is answered 400 with the add form's message, no class name. */
    @Test
    fun wrongPasswordFromThePhoneShowsTheAppsMessage() {
        val vm = PhoneOnboardingViewModel(f.context, f.cache)
        repeat(200) { if (vm.state.value.upload.url == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        try {
            val c = URL(vm.state.value.upload.url).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.outputStream.use { it.write("type=xtream&serverUrl=${AddPlaylistFixture.base}&username=demo&password=wrong".toByteArray()) }
            // Bad credentials must give a 400 reply and a readable message in the error stream,
            // with no playlist stored.
            assertEquals(400, c.responseCode)
            assertTrue(c.errorStream.use { it.readBytes().decodeToString() }.contains("The username or password is wrong."))
            assertEquals(emptyList<Any>(), runBlocking { f.cache.playlistsFlow.first() })
        } finally {
            vm.stopServer()
        }
    }

    @Test
    fun backupSentFromThePhoneIsRestoredWithItsPassphrase() {
        // The repository shares the fixture's database and cache, so the backup made next covers
        // the playlist saved here.
        val repo = LiveSyncRepository(f.db, f.settings, f.cache, CoroutineErrors(0))
        val saved = runBlocking { f.cache.addM3uPlaylist("Saved", null, "${AddPlaylistFixture.base}/playlist.m3u") }
        // The backup bytes are sealed with "pass", the passphrase that later succeeds.
        val backup = runBlocking { repo.fetchEntry("pass")!! }
        val vm = PhoneOnboardingViewModel(f.context, f.cache, repo)
        // Each round moves the main looper 500 ms ahead, so delayed main-thread work can run; up
        // to 200 rounds.
        fun waitFor(done: () -> Boolean) = repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(20) } }
        waitFor { vm.state.value.upload.url != null }
        try {
            val c = URL(vm.state.value.upload.url + "/restore").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            // The multipart body is built by hand: a "backup" part with a file name, the raw
            // backup bytes, then the closing boundary with its trailing dashes.
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ")
            c.outputStream.use {
                it.write("--XyZ\r\nContent-Disposition: form-data; name=\"backup\"; filename=\"b.bribevik\"\r\n\r\n".toByteArray())
                it.write(backup)
                it.write("\r\n--XyZ--\r\n".toByteArray())
            }
            assertEquals(200, c.responseCode)
            // The download object is published only after the upload has been handled, so the test
            // waits for it.
            waitFor { vm.download.value != null }
            val download = vm.download.value!!
            // submit calls restore on the download with the passphrase given to invoke.
            val submit = PlayerCommandHandler(1, download, Download::class.java, "restore", "restore(Ljava/lang/String;)V", 0, 2)
            fun info() = download.importState.value as ImportInfo
            submit.invoke("wrong")
            waitFor { info().error != null }
            // A wrong passphrase leaves the status at UPLOADED with an error, so the same download
            // can be retried with another passphrase.
            assertEquals(ImportStatus.UPLOADED to "IncorrectPassword", info().status to info().error)
            submit.invoke("pass")
            waitFor { info().status == ImportStatus.DONE }
            // The right passphrase must finish with DONE, a success message and no error.
            assertEquals("BackupRestored" to null, info().message to info().error)
            // Restored under a new id.
            assertEquals(listOf("Saved"), runBlocking { f.cache.playlistsFlow.first().filter { it.id != saved }.map { it.name } })
        } finally {
            // The server is stopped whatever the assertions found.
            vm.stopServer()
        }
    }
}
