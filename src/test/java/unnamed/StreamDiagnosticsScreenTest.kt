/*
 * Puts a PlaybackController into the state of a running load (session 7, load requested, started
 * 250 ms ago) and records the zap's start in ZapLog. It then feeds a ready state and a first frame
 * through PlayerEventListener. Next it composes the diagnostics screen under a ViewModelStoreOwner
 * whose factory builds StreamDiagnosticsViewModel, and collects every text from the unmerged
 * semantics tree. The recording has to happen before composition, so that the screen's first read
 * already contains the zap.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A zap timed by PlayerEventListener (ready, first frame) shows as a row of the diagnostics screen. */
@RunWith(RobolectricTestRunner::class)
class StreamDiagnosticsScreenTest {
    @Test
    fun showsZapRecordedByPlayerListener() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = PlaybackController(
            activity, HttpClient(HttpClientBuilder()), StateFlowHolder(), DeviceCapabilities(activity),
            AppSessionStore(activity), SampleIngestor(activity, CoroutineErrors(9.toByte())),
        )
        // Session 7 matches the id passed to ZapLog.started, which links the listener's timings to
        // that zap.
        controller.sessionCounter = 7
        controller.isLoadRequested = true
        // Load start on the elapsedRealtime clock; the expected "@ 250 ms" relies on that clock
        // not moving between here and the listener calls.
        controller.loadStartTime = SystemClock.elapsedRealtime() - 250
        ZapLog.started(7, "https://cdn.example.org/live/7.ts")
        val listener = PlayerEventListener(controller)
        // 3 is the player's ready state in Media3.
        listener.onPlaybackState(3)
        listener.onFirstFrame()

        val settings = SettingsRepository(activity, DeviceCapabilities(activity))
        // Supplies both the store and a default factory, so that a view model requested inside the
        // screen is a StreamDiagnosticsViewModel built on these settings; the factory ignores
        // modelClass.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = StreamDiagnosticsViewModel(settings) as T
            }
        }
        // A single no-op Refresher.
        val back = object : Refresher { override fun invoke(): Any = Unit }
        activity.setContent {
            BribevikTheme {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    // back is passed for both callback parameters and null for the third.
                    StreamDiagnosticsScreenKt.StreamDiagnosticsScreen(back, back, null, Composer.wrap(currentComposer), 0)
                }
            }
        }
        // Lets composition and its effects run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            n.children.forEach(::walk)
        }
        // The unmerged tree keeps each child's text as its own entry instead of merging it into a
        // parent.
        walk(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The host and scheme of the logged URL are shown as one entry.
        assertTrue(texts.toString(), "cdn.example.org · https" in texts)
        // Two entries of 250 ms, one for ready and one for the first frame, both measured from the
        // same load start.
        assertTrue(texts.toString(), texts.count { it == "@ 250 ms" } == 2)
    }
}
