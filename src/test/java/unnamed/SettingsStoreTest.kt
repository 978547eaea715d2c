package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** A setting written through the settings store is in the file and read back by a new store. */
class SettingsStoreTest {
    @get:Rule val folder = TemporaryFolder()

    // Built the way SettingsRepository builds its store.
    private fun open(scope: CoroutineScope): SettingsDataStore {
        val file = folder.root.resolve("settings.preferences_pb")
        val storage = PreferencesFileStorage(StoragePathProducer({ file }, 19.toByte()))
        val core = PreferencesStoreCore(storage, listOf(MigrationInitTask(2.toByte(), null, NoMigrations)), StoreCorruptionHandler(0.toByte()), scope)
        return SettingsDataStore(SettingsDataStore(core, 2.toByte()), 2.toByte())
    }

    @Test
    fun settingPersistsAcrossStores() = runBlocking {
        val audioDelay = intPreferencesKey("audio_delay_ms")
        val first = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = open(first)
        store.edit { it[audioDelay] = 150; it[PreferenceKey("profile_name_3")] = "Kids" }
        first.coroutineContext[Job]!!.cancelAndJoin()

        val second = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val prefs = open(second).delegate.data.first()
        assertEquals(150, prefs[audioDelay])
        assertEquals("Kids", prefs[PreferenceKey("profile_name_3")])
        second.coroutineContext[Job]!!.cancelAndJoin()
    }
}
