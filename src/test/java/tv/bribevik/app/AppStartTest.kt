/*
 * Robolectric tests that start the main activity and read its Compose semantics tree to check what
 * the app shows first, plus one that loads an image through the app's singleton image loader from
 * a local mock server. launch drives the main looper until some text node is focused, so both
 * start-screen tests depend on it ending with a focused item. The settings test writes the
 * settings store before launching, so that order matters.
 */
package tv.bribevik.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import android.graphics.Bitmap
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import java.io.ByteArrayOutputStream
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okio.Buffer
import unnamed.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Launches MainActivity and waits for its start destination (read on Dispatchers.IO): the texts and their focus. */
    private fun launch(): List<Pair<String, Boolean>> {
        // A TV is out of touch mode: focus is shown and moved by D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Depth-first search of the view tree for the first view that is a Compose root; gives
        // null when none is attached.
        fun find(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val texts = mutableListOf<Pair<String, Boolean>>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { t ->
                texts += t.joinToString(" ") { it.text } to listOfNotNull(node, node.parent).any { it.config.getOrNull(SemanticsProperties.Focused) == true }
            }
            node.children.forEach(::walk)
        }
        // Up to 100 rounds about 20 ms apart: each drains the main looper, rebuilds the list from
        // scratch and stops once any text is focused, because the start destination is read off
        // the main thread and early frames may show no focus.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            find(activity.window.decorView)?.let { walk(it.semanticsOwner.rootSemanticsNode) }
            if (texts.any { it.second }) return texts
            Thread.sleep(20)
        }
        // On timeout the last snapshot comes back with nothing focused, so a caller's single {
        // it.second } fails rather than this method.
        return texts
    }

    @Test
    fun startsWithTheDrawerOnItsFirstSection() {
        assertTrue(RuntimeEnvironment.getApplication() is BribevikApplication)
        val texts = launch()
        // Only the first eight texts are compared, so anything drawn after the drawer entries does
        // not affect this check.
        assertEquals(listOf("Live TV", "Guide", "Movies", "Series", "Radio", "Search", "Profiles", "Settings"), texts.map { it.first }.take(8))
        // single also fails when two texts report focus, not only when none does.
        assertEquals("Live TV", texts.single { it.second }.first)
    }

    @Test
    fun startScreenSettingOpensTheGuide() {
        val settings = (RuntimeEnvironment.getApplication() as BribevikApplication).container.settings.get() as SettingsRepository
        // Written before launch so the activity reads the value on start; runBlocking waits until
        // the DataStore edit has finished.
        runBlocking { settings.dataStore.edit { it[SettingsRepository.START_SCREEN] = 2 } }
        // The guide route's own screen inside the shell (no playlist yet: its empty state).
        val texts = launch()
        // Passing texts.toString() as the message prints every collected text when the check
        // fails.
        assertEquals(texts.toString(), listOf("No guide data", "Try again"), listOf(texts.first().first, texts.single { it.second }.first))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the bytes (the run driver draws in this mode too)
    fun imageLoaderFetchesPostersThroughTheImageClient() {
        val app = RuntimeEnvironment.getApplication() as BribevikApplication
        // A 4x4 ARGB bitmap compressed to PNG gives real image bytes, which need native graphics
        // mode to decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MockWebServer().use { server ->
            server.enqueue(MockResponse.Builder().body(Buffer().write(png.toByteArray())).build())
            server.start()
            val url = server.url("/logo.png").toString()
            val loader = SingletonImageLoader.get(app)
            // execute suspends until the request ends; any result other than SuccessResult fails
            // the assertion.
            assertTrue(runBlocking { loader.execute(ImageRequest.Builder(app).data(url).build()) } is SuccessResult)
            // A count of one means the server was hit exactly once, with no retry.
            assertEquals(1, server.requestCount)
            // The decoded image must be in the memory cache under the request URL as its key;
            // memoryCache!! fails if the loader has no memory cache.
            assertTrue(loader.memoryCache!!.keys.any { it.key == url })
        }
    }
}
