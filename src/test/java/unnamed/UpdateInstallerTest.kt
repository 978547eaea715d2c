/*
 * Serves update policies as JSON from a MockWebServer and calls UpdateInstaller.requestUpdate as
 * installed version 5 with install id "install-1", checking both the returned result and
 * installer.state. Each check consumes the next queued response, so serve has to come before
 * check. APK downloads go through ContextHolder2 on an OkHttp-based client. A refused APK must not
 * be left behind in the cache directory. UpdateApi.evaluate is also called directly to test the
 * rollout share.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttp
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateInstallerTest {
    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val okHttp = HttpClient(HttpClientBuilder())
    /**
     * Policy fetches go through a Ktor client on the OkHttp engine; the URL is set in start().
     */
    private val api = UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)))
    /**
     * Playback is not busy, so downloads are not held back waiting for it.
     */
    private val installer = UpdateInstaller(
        api, ContextHolder2(okHttp, context), PackageSignatureHelper(context), ApkInstaller(context),
        AppContainer(MutableStateFlow(PlaybackStatus(isBusy = false))),
    )

    @Before
    fun start() {
        server.start()
        // The URL carries this server's port, so it is set only after the server has started.
        api.policyUrl = server.url("/update/policy.json").toString()
    }

    @After
    fun stop() = server.close()

    /**
     * Queues one JSON response; requests take queued responses in order.
     */
    private fun serve(policy: String) = server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"), policy))

    /**
     * 5 is the installed version code.
     */
    private fun check(): UpdateCheckResult? = runBlocking { installer.requestUpdate(5, "install-1") }

    @Test
    fun newerVersionIsOptionalThenMandatoryAfterForceAfter() {
        // 6 is newer than 5, and no forceAfter is given, so the update is optional.
        serve("""{"latestVersionCode":6,"apk":{"url":"${server.url("/a.apk")}","size":10}}""")
        assertTrue(check() is OptionalUpdate)
        // The info is read from the state itself, so only the forced flag is really compared.
        assertEquals(UpdateAvailable((installer.state.value as UpdateAvailable).info, false), installer.state.value)

        // A forceAfter 60 s in the past turns the same version into a mandatory update.
        serve("""{"latestVersionCode":6,"forceAfter":"${Instant.now().minusSeconds(60)}"}""")
        assertTrue(check() is MandatoryUpdate)
        assertTrue((installer.state.value as UpdateAvailable).forced)

        // latestVersionCode equal to the installed version means no update.
        serve("""{"latestVersionCode":5}""")
        assertEquals(NoUpdate, check())
    }

    @Test
    fun killSwitchAndOldVersionAreUnsupported() {
        // The kill switch makes even the current version unsupported, and api.killSwitch keeps the
        // flag.
        serve("""{"latestVersionCode":5,"killSwitch":true}""")
        assertTrue(check() is UnsupportedVersion)
        assertTrue(api.killSwitch)

        // minSupportedVersionCode 6 is above 5, so the result is unsupported even though a newer
        // version exists.
        serve("""{"latestVersionCode":9,"minSupportedVersionCode":6}""")
        assertTrue(check() is UnsupportedVersion)
    }

    @Test
    fun apkThatIsNotSignedLikeTheAppIsRefused() {
        val bytes = "PK not an apk".toByteArray()
        // A lower-case hex SHA-256 of the bytes, so the digest check passes and the signature
        // check is what refuses the file.
        val sha = java.security.MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        serve("""{"latestVersionCode":6,"apk":{"url":"${server.url("/a.apk")}","size":${bytes.size},"sha256":"$sha"}}""")
        assertTrue(check() is OptionalUpdate)
        // The second queued response answers the APK download.
        server.enqueue(MockResponse(200, Headers.headersOf(), String(bytes)))
        runBlocking { installer.downloadAndInstall() }
        assertEquals(UpdateFailed(UpdateError.SIGNATURE_MISMATCH), installer.state.value)
        assertTrue(!java.io.File(context.cacheDir, "bribevik-direct-update.apk").exists())
    }

    @Test
    fun rolloutAndSizeCap() {
        val policy = UpdatePolicy(latestVersionCode = 6, rolloutPercent = 0)
        // With rollout 0, install-1 gets no update; with 100 it does.
        assertEquals(NoUpdate, UpdateApi.evaluate(policy, 5, "install-1", 0L))
        assertTrue(UpdateApi.evaluate(policy.copy(rolloutPercent = 100), 5, "install-1", 0L) is OptionalUpdate)

        // An APK larger than its declared size is refused and not kept.
        server.enqueue(MockResponse(200, Headers.headersOf(), "x".repeat(100)))
        // Declared size 10, served 100 bytes; the progress callback is ignored.
        val result = ContextHolder2(okHttp, context).download(ApkInfo(server.url("/a.apk").toString(), 10L)) { _, _ -> }
        assertEquals(DownloadFailed(UpdateError.TOO_LARGE), result)
        assertTrue(!java.io.File(context.cacheDir, "bribevik-direct-update.apk").exists())
    }
}
