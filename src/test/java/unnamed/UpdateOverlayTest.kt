/*
 * Runs the real update check against a local MockWebServer and then composes the update UI on the
 * resulting UpdateViewModel. Each show call writes the server's policy URL into settings, queues
 * the policy as the server's next response and builds the installer and the model by hand on a
 * fresh activity. It then polls the main looper until the model reports UpdateAvailable. Last, it
 * composes the given UI and flattens its semantics tree into test tags (prefixed "#") and texts in
 * tree order. The assertions therefore fix both what is drawn and in which order, and an empty
 * list means nothing was drawn.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AppUtils.kt's update UI on the update model's state after a real check: the home banner and the forced overlay. */
@RunWith(RobolectricTestRunner::class)
class UpdateOverlayTest {
    /**
     * Started at construction so the server's URL exists before show needs it; stop closes it
     * after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Lazy and shared by both show calls of a test; each call rewrites the update URL in it before
     * its model checks.
     */
    private val settings by lazy { SettingsRepository(context, DeviceCapabilities(context)) }

    @After
    fun stop() = server.close()

    /** Answers the check with [policy], lets the model check, composes [ui] and returns the texts and test tags. */
    private fun show(policy: String, ui: (UiComposer) -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { settings.setUpdateUrl(server.url("/update/policy.json").toString()) }
        // A queued response is served once, so every show call, and with it every check, queues
        // its own copy of the policy.
        server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"), policy))
        val installer = UpdateInstaller(
            UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)), settings),
            ContextHolder2(HttpClient(HttpClientBuilder()), activity), PackageSignatureHelper(activity), ApkInstaller(activity),
            AppContainer(kotlinx.coroutines.flow.MutableStateFlow(PlaybackStatus(isBusy = false))),
        )
        // A factory is needed because UpdateViewModel takes constructor arguments; the store
        // belongs to the new activity, so each show call gets a new model and a new check.
        val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = UpdateViewModel(activity, installer, settings) as T
        })[UpdateViewModel::class.java]
        // Waits at most 10 seconds. Idling the main looper runs the model's posted work, and the
        // sleep gives the HTTP call on other threads time to return. At the deadline the loop
        // gives up, and the assertions show which state was reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value !is UpdateAvailable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        activity.setContent {
            // Providing the activity as the store owner lets the composables look up the same
            // UpdateViewModel instance that was created above.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity) { ui(Composer.wrap(currentComposer)) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search of the view tree for the first view that is a Compose root;
        // setContent places it under the decor view.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val found = mutableListOf<String>()
        // Pre-order walk of the unmerged tree: a node's tag is listed before its text and a parent
        // before its children, which is the order of the expected lists.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.TestTag)?.let { found += "#$it" }
            node.config.getOrNull(SemanticsProperties.Text)?.let { t -> found += t.joinToString(" ") { it.text } }
            node.children.forEach(::walk)
        }
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return found
    }

    @Test
    fun optionalUpdateShowsTheHomeBannerNotTheOverlay() {
        // Only a latest version code and release notes are given, with no minimum supported code;
        // the banner is expected, with the notes' "en" text.
        val policy = """{"latestVersionCode":999999,"releaseNotes":{"en":"Faster zapping"}}"""
        assertEquals(
            listOf("#direct_update_banner", "Update available", "Faster zapping", "Update", "Later"),
            show(policy) { HomeUpdateBanner(0, it) },
        )
        // Same policy, new activity and new check: the overlay must draw nothing for this state.
        assertEquals(emptyList<String>(), show(policy) { UpdateOverlay({ Unit }, it, 0) })
    }

    @Test
    fun unsupportedVersionShowsTheForcedOverlayNotTheBanner() {
        // minSupportedVersionCode equals the latest code, and the overlay with Close is expected
        // in place of the banner's Later.
        val policy = """{"latestVersionCode":999999,"minSupportedVersionCode":999999,"releaseNotes":{"en":"Security fix"}}"""
        assertEquals(
            listOf("#direct_update_forced", "Update required", "Security fix", "Update", "Close"),
            show(policy) { UpdateOverlay({ Unit }, it, 0) },
        )
        assertEquals(emptyList<String>(), show(policy) { HomeUpdateBanner(0, it) })
    }
}
