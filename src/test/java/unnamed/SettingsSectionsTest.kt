/*
 * Checks that two settings actions, built the way the screen builds them, toggle sections in the
 * repository's hidden-routes set. A bound reference to the view model's onEvent is wrapped in
 * ActionLambda with a byte argument and invoked directly, with no UI composed. After each action
 * the test polls the repository's hidden-routes flow until it equals the expected set. Invoking
 * the same action twice restores the section, so each action works as a toggle on its own route.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The appearance page's Movies row (ActionLambda 23) and "Hide series" row (19), through onEvent, reach the drawer's hidden routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsSectionsTest {
    @Test
    fun moviesAndHideSeriesRowsHideTheirDrawerSections() {
        // No content is set: the activity only supplies the application that the app's factory
        // needs.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
                AppViewModelFactory(activity.application, ViewModelProvider.NewInstanceFactory())
        }
        val model = ViewModelProvider(owner)[SettingsViewModel::class.java]
        // The screen's onEvent, as SettingsScreenKt builds it.
        val onEvent = MethodRef(1, model, SettingsViewModel::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/settings/SettingsEvent;)V", 0, 12.toByte())
        // Polls up to 50 times, 100 ms apart, and returns the last set read even when it never
        // matched, so the assertion shows the actual set.
        fun awaitHidden(expected: Set<Any>): Set<Any> {
            var hidden: Set<Any> = emptySet()
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                // first() takes the current value of the hidden-routes flow.
                hidden = runBlocking { model.repository.hiddenRoutes.first() }
                if (hidden == expected) break
                Thread.sleep(100)
            }
            return hidden
        }
        ActionLambda(onEvent, 23.toByte()).invoke()
        assertEquals(setOf<Any>(MoviesRoute), awaitHidden(setOf(MoviesRoute)))
        ActionLambda(onEvent, 19.toByte()).invoke()
        // The sets accumulate: the second action adds its route without clearing the one the first
        // action hid.
        assertEquals(setOf<Any>(MoviesRoute, SeriesRoute), awaitHidden(setOf(MoviesRoute, SeriesRoute)))
        // The Movies row again: the section shows again.
        ActionLambda(onEvent, 23.toByte()).invoke()
        assertEquals(setOf<Any>(SeriesRoute), awaitHidden(setOf(SeriesRoute)))
        // Ending the activity and clearing the store stops the view model's coroutines; the last
        // idle drains what they posted.
        controller.pause().stop().destroy()
        owner.viewModelStore.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
