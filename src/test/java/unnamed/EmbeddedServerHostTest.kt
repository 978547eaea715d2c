/*
 * Starts the embedded HTTP server on a free loopback port and checks each route's status codes
 * with the correct token, with a wrong one and with missing providers. call() is a small HTTP
 * client that sends either a multipart upload or a URL-encoded form and returns the status with
 * the body. The server URL ends in the session token, so the tests strip that last segment to
 * build addresses with a wrong token. A separate test drives the session timeout with a fake
 * clock.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The embedded server's routes on a real CIO engine, with the token and without it. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedServerHostTest {
    /**
     * When file is set, the body is one multipart part named file.first with the fixed boundary
     * XyZ; when post is set, it is a form body; when neither is set, the request is a GET.
     */
    private fun call(url: String, post: String? = null, file: Pair<String, ByteArray>? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        if (file != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ")
            c.outputStream.use {
                it.write("--XyZ\r\nContent-Disposition: form-data; name=\"${file.first}\"; filename=\"f\"\r\n\r\n".toByteArray())
                it.write(file.second)
                it.write("\r\n--XyZ--\r\n".toByteArray())
            }
        } else if (post != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(post.toByteArray()) }
        }
        val code = c.responseCode
        // Error responses only have errorStream, which may be null, so a missing body becomes the
        // empty string.
        val body = (if (code < 400) c.inputStream else c.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
        // For a successful /backup, the Content-Disposition header is put in front of the body so
        // that one equality checks both.
        return code to (if (code == 200 && url.endsWith("/backup")) c.getHeaderField("Content-Disposition") + body else body)
    }

    @Test
    fun routesAnswerOnlyWithTheToken() {
        val received = mutableListOf<Any?>()
        val handler = object : ServerHandler {
            override suspend fun accept(value: Any?): Any? { received += value; return null }
        }
        val backup = object : Provider3 { override fun invoke(): Any = "BACKUP".toByteArray() }
        // Port 0 lets the system pick a free port; the null providers make their routes answer 404
        // below.
        val host = EmbeddedServerHost(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), ServerTexts(), handler,
            null, backup, null, null, null, 0)
        val url = runBlocking { host.buildServerUrl() }
        try {
            assertEquals(32, host.token.length)
            val base = url.substringBeforeLast('/')
            val index = call(url)
            assertEquals(200, index.first)
            assertTrue(index.second.contains("name=\"serverUrl\""))
            // An unknown token on its own is answered with 404, while the same mistake on a
            // sub-route such as /backup gives 403.
            assertEquals(404, call("$base/0123").first)
            assertEquals(200 to "attachment; filename=\"bribevik-backup.bribevik\"BACKUP", call("$url/backup"))
            assertEquals(403, call("$base/wrong/backup").first)
            // No shared file, no restore target, no upload directory.
            assertEquals(404, call("$url/file").first)
            assertEquals(404, call("$url/restore").first)
            assertEquals(404, call("$url/m3u").first)

            val form = "type=xtream&serverUrl=http%3A%2F%2Ftv.example%3A8080&username=u&password=p&playlistName="
            assertEquals(403, call("$base/wrong", form).first)
            assertEquals(400, call(url, "type=ftp&serverUrl=ftp%3A%2F%2Fx").first)
            // With the "x=" prefix the body is two bytes over MAX_FORM_BYTES, so it is refused as
            // too large.
            assertEquals(413, call(url, "x=" + "a".repeat(ChannelCreateTask.MAX_FORM_BYTES)).first)
            assertEquals(200, call(url, form).first)
            // Only the valid form reached the handler, with the server URL decoded from its
            // percent-encoding; the refused posts never did.
            assertEquals(listOf(LoginRequest("xtream", "http://tv.example:8080", "u", "p")), received)
        } finally {
            host.stop()
        }
    }

    @Test
    fun uploadsAreBoundedAndHandedOver() {
        val dir = java.io.File(System.getProperty("java.io.tmpdir"), "m3u-upload-" + System.nanoTime())
        val playlists = mutableListOf<String>()
        val host = EmbeddedServerHost(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), ServerTexts(), object : ServerHandler {},
            null, null,
            object : ServerTask { override fun get(): Any = SharedFile("channels.txt", "one\ntwo".toByteArray()) },
            object : RestoreTarget { override fun invoke(): Any = dir },
            object : ServerTask { override suspend fun accept(value: Any?): Any? { playlists += (value as java.io.File).readText(); return null } }, 0)
        val url = runBlocking { host.buildServerUrl() }
        try {
            assertEquals(200 to "one\ntwo", call("$url/file"))
            assertEquals(200, call("$url/restore").first)
            assertEquals(200, call("$url/restore", file = "backup" to byteArrayOf(1, 2, 3)).first)
            // A backup upload is queued in pendingQueue as its raw bytes instead of being handed
            // to a task.
            assertTrue((host.pendingQueue.single() as UploadedBackup).bytes.contentEquals(byteArrayOf(1, 2, 3)))
            assertEquals(400, call("$url/restore", file = "other" to byteArrayOf(1)).first)
            assertEquals(413, call("$url/restore", file = "backup" to ByteArray(RestoreRouteTask.MAX_BYTES + 1)).first)
            assertEquals(403, call("${url.substringBeforeLast('/')}/x/m3u", file = "playlist" to "#EXTM3U".toByteArray()).first)
            assertEquals(200, call("$url/m3u", file = "playlist" to "#EXTM3U".toByteArray()).first)
            // The M3U upload reaches the playlist task as a File whose text is read back here.
            assertEquals(listOf("#EXTM3U"), playlists)
        } finally {
            host.stop()
            dir.deleteRecursively()
        }
    }

    @Test
    fun sessionLapsesFiveMinutesAfterTheLastTouch() {
        // Time starts at 1 000 ms and only moves when the test changes now.
        var now = 1_000L
        val session = ServerSession { now }
        now += ServerSession.TIMEOUT_MS
        // Exactly TIMEOUT_MS after creation the session is still enabled, so the limit is
        // inclusive.
        assertTrue(session.isEnabled())
        session.touch()
        now += ServerSession.TIMEOUT_MS + 1
        // touch() restarted the timer, and one millisecond past TIMEOUT_MS after the touch the
        // session has lapsed.
        assertEquals(false, session.isEnabled())
    }
}
