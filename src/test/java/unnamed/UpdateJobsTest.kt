/*
 * Runs the update flow from the app's side. It covers four cases: the start decision under a
 * kill-switch policy, a download held back while playback is busy, a committed PackageInstaller
 * session whose status broadcast reaches DirectInstallReceiver, and MainActivity showing only the
 * forced overlay. The server starts when the instance is built, so each test has its own server,
 * and stop closes it. Each test queues policies with serve or a dispatcher before the code under
 * test fetches them.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.bribevik.core.update.DirectInstallReceiver

/** The update jobs from the app's side: the kill switch at start, the wait for idle playback, the install session. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    /**
     * Started at construction, so server.url works in every test.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    private fun serve(policy: String) = server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"), policy))

    @Test
    fun killSwitchPolicyBlocksTheStart() {
        val settings = SettingsRepository(context, DeviceCapabilities(context))
        // The policy URL is stored in settings, and the UpdateApi below is given those settings
        // instead of a policyUrl.
        runBlocking { settings.setUpdateUrl(server.url("/update/policy.json").toString()) }
        val api = UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)), settings)
        // No last playback, so without a block the start falls to the default destination.
        val start = PinContinuation(FeatureGate(api, Dispatchers.IO), RadioRepository(StartSettings(flowOf(0)), LastPlayback { null }))
        // start is invoked with the flow's collector, and first() takes the first destination
        // emitted.
        fun destination() = runBlocking { flow<Any?> { start(this) }.first() }

        // A kill-switch policy yields BlockedDestination; the next policy, without the switch,
        // yields DefaultDestination.
        serve("""{"latestVersionCode":5,"killSwitch":true}""")
        assertEquals(BlockedDestination, destination())
        serve("""{"latestVersionCode":5}""")
        assertEquals(DefaultDestination, destination())
    }

    @Test
    fun downloadWaitsUntilPlaybackIsIdle() = runBlocking {
        // Busy at first, so the download has to wait.
        val playback = MutableStateFlow(PlaybackStatus(isBusy = true))
        val api = UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)))
        api.policyUrl = server.url("/update/policy.json").toString()
        val installer = UpdateInstaller(
            api, ContextHolder2(HttpClient(HttpClientBuilder()), context), PackageSignatureHelper(context), ApkInstaller(context),
            AppContainer(playback),
        )
        serve("""{"latestVersionCode":6,"apk":{"url":"${server.url("/a.apk")}","size":10}}""")
        // Consumes the policy response.
        installer.requestUpdate(5, "install-1")
        server.enqueue(MockResponse(200, Headers.headersOf(), "0123456789"))
        // Runs on Default, so the runBlocking thread stays free for the delay and the checks.
        val job = launch(Dispatchers.Default) { installer.downloadAndInstall() }
        // 1.5 s during which playback stays busy.
        delay(1500)
        // Still playing: only the policy was fetched.
        assertEquals(1, server.requestCount)
        assertTrue(installer.state.value is UpdateAvailable)
        // Clearing busy releases the waiting download.
        playback.value = PlaybackStatus(isBusy = false)
        job.join()
        // The first takeRequest returns the policy request and the second returns the download,
        // whose path is checked.
        assertEquals("/a.apk", server.takeRequest().let { server.takeRequest() }.url.encodedPath)
        // The stand-in bytes are no APK signed like the app: refused after the download.
        assertEquals(UpdateFailed(UpdateError.SIGNATURE_MISMATCH), installer.state.value)
    }

    @Test
    fun installCommitsASessionWhoseStatusReachesTheReceiver() {
        // 64 filler bytes written under the file name the installer uses.
        val apk = File(context.cacheDir, "bribevik-direct-update.apk").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        assertTrue(ApkInstaller(context).install(apk))
        val packageInstaller = context.packageManager.packageInstaller
        // single() requires that exactly one session was created.
        val session = packageInstaller.allSessions.single()
        // The Robolectric shadow reports the session as successful, and idle delivers its
        // broadcast.
        shadowOf(packageInstaller).setSessionSucceeds(session.sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        // The session's status broadcast reached the manifest's receiver (Robolectric sends it without extras).
        assertEquals(DirectInstallReceiver.ACTION_INSTALL_STATUS, shadowOf(context).broadcastIntents.last().action)
        assertTrue(DirectInstallReceiver.status.value != null)

        // A status asking for the user's confirmation opens the installer's confirmation screen.
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        // A hand-built status intent with STATUS_PENDING_USER_ACTION that carries the confirmation
        // intent to start.
        DirectInstallReceiver().onReceive(context, Intent(DirectInstallReceiver.ACTION_INSTALL_STATUS)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm))
        assertEquals(confirm.action, shadowOf(context).nextStartedActivity.action)
        assertEquals(PackageInstaller.STATUS_PENDING_USER_ACTION, DirectInstallReceiver.status.value?.code)
    }

    @Test
    fun appStartWithTheKillSwitchShowsOnlyTheForcedOverlay() {
        // Every request gets the same kill-switch policy, so every fetch made during start sees
        // it.
        server.dispatcher = object : mockwebserver3.Dispatcher() {
            override fun dispatch(request: mockwebserver3.RecordedRequest) = MockResponse(200, Headers.headersOf("Content-Type", "application/json"),
                """{"latestVersionCode":5,"killSwitch":true,"releaseNotes":{"en":"Service stopped"}}""")
        }
        // The application's own settings, which MainActivity reads.
        val settings = (context as tv.bribevik.app.BribevikApplication).container.settings.get() as SettingsRepository
        runBlocking { settings.setUpdateUrl(server.url("/update/policy.json").toString()) }
        val activity = org.robolectric.Robolectric.buildActivity(tv.bribevik.app.MainActivity::class.java).setup().get()
        fun find(view: android.view.View): androidx.compose.ui.node.RootForTest? = view as? androidx.compose.ui.node.RootForTest
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.let { t -> texts += t.joinToString(" ") { it.text } }
            node.children.forEach(::walk)
        }
        // Polls up to 200 times at 20 ms each, about 4 s in total, while the policy is fetched;
        // the loop stops as soon as any text appears.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            find(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (texts.isNotEmpty()) break
            Thread.sleep(20)
        }
        // An exact match, so nothing else is on screen; "Service stopped" comes from the policy's
        // English release notes.
        assertEquals(listOf("Update required", "Service stopped", "Update", "Close"), texts)
    }
}
