package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppViewModelFactoryTest {
    @Test
    fun buildsTheSettingsViewModelFromTheContainer() {
        val app = RuntimeEnvironment.getApplication()
        val factory = AppViewModelFactory(app, ViewModelProvider.NewInstanceFactory())
        val model = factory.create(SettingsViewModel::class.java, CreationExtras.Empty)
        assertTrue(model.settingsState.value.playlistId == null)
    }
}
