/*
 * Tests SettingsViewModel built the way the Settings route builds it: through the app's factory,
 * over the Robolectric application's container. What each action stored is checked by reading the
 * container's settings repository back. Most tests call view model methods directly inside
 * runBlocking and read flows with first(). Tests that depend on the view model's own collecting
 * coroutines launch a collector in viewModelScope and idle the main looper until the expected
 * state appears, cancelling the collector at the end. The repository is the container's, so values
 * written in one step are visible to the next within a test.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.app.BribevikApplication

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored field: every access reads the settings from the application's
     * container anew.
     */
    private val settings get() = (context as BribevikApplication).container.settings.get() as SettingsRepository

    /** The view model as the Settings route gets it: the app's factory over the container's services. */
    private fun model(): SettingsViewModel {
        // A profile is set active before each view model is created, so every model starts with
        // profile 1.
        runBlocking { settings.setActiveProfileId(1L) }
        return AppViewModelFactory(context, ViewModelProvider.NewInstanceFactory()).create(SettingsViewModel::class.java, CreationExtras.Empty)
    }

    @Test
    fun aPickedTextSizeIsStoredAndTheDialogCloses() = runBlocking {
        val model = model()
        model.loadOptions(SettingOption.LAYOUT_MODE)
        // The option keys come back as "0", "1" and "2", in that order.
        assertEquals(listOf("0", "1", "2"), model.optionState.value!!.entries.map { (it as OptionItem).key })
        model.applyOption(SettingOption.LAYOUT_MODE, "2")
        // The key "2" is stored as the integer 2, and applying the option also clears optionState,
        // closing the dialog.
        assertEquals(2, settings.textSize.first())
        assertNull(model.optionState.value)
    }

    @Test
    fun audioDelaySnapsTo50MsStepsWithinPlusMinus500() = runBlocking {
        val model = model()
        // 137 lies nearer 150 than 100, so it snaps to 150; 720 is clamped to 500; "soon" is not a
        // number, so nothing is stored and 500 stays.
        model.applyOption(SettingOption.AUDIO_DELAY, "137")
        assertEquals(150, settings.audioDelayMs.first())
        model.applyOption(SettingOption.AUDIO_DELAY, "720")
        assertEquals(500, settings.audioDelayMs.first())
        model.applyOption(SettingOption.AUDIO_DELAY, "soon")
        assertEquals(500, settings.audioDelayMs.first())
    }

    @Test
    fun theLastEnabledHomeSectionCannotBeTurnedOff() = runBlocking {
        val model = model()
        val all = PageSettings.allCategories
        // Every category is toggled once: each turns off in turn until only the last is left
        // enabled, which refuses to turn off.
        all.forEach { model.repository.toggleCategory(PageSettings.ENABLED_CATEGORIES, it) }
        val key = androidx.datastore.preferences.core.stringSetPreferencesKey(PageSettings.ENABLED_CATEGORIES)
        // The raw preference set is read under the same key name, so the check bypasses the
        // repository's own reading.
        assertEquals(setOf(all.last()), model.repository.dataStore.delegate.data.first()[key])
    }

    /**
     * Idles the main looper every 20 ms for up to ten seconds; on timeout it returns quietly and
     * the caller's assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun timeShiftIsKeptForTheCurrentPlaylistWithin23Hours() {
        runBlocking { settings.setActivePlaylistAndProfile(7L, 1L) }
        val model = model()
        // The state is read through value while this collector stays active; it is cancelled at
        // the end of the test.
        val watcher = model.viewModelScope.launch { model.settingsState.collect {} }
        // Waiting until the state shows playlist 7 makes sure the time shift is stored for that
        // playlist.
        idleUntil { model.settingsState.value.playlistId == 7L }
        // 30 is above the 23-hour limit, so the value kept for the playlist is 23.
        runBlocking { model.applyOption(SettingOption.TIME_SHIFT, "30") }
        idleUntil { model.settingsState.value.timeShiftHours == 23 }
        assertEquals(23, model.settingsState.value.timeShiftHours)
        watcher.cancel()
    }

    @Test
    fun aBackupIsRefusedForAWrongPassphraseOrUnreadableContent() = runBlocking {
        val model = model()
        // A plain text, not a backup, is sealed under the passphrase "right".
        val sealed = BackupCrypto.encrypt("right".toCharArray(), "not a backup".toByteArray())
        assertEquals(ImportFailed, model.importBackup(sealed, "wrong"))
        // The wrong passphrase gives ImportFailed, while the right one decrypts but meets
        // unreadable content, giving ImportCorrupted; the two results keep those cases apart.
        assertEquals(ImportCorrupted, model.importBackup(sealed, "right"))
    }

    /** The parental page lists the profile's locked channel; its unlock refuses a wrong PIN and removes the lock with the right one. */
    @Test
    fun aLockedItemIsListedAndUnlockedWithThePin() {
        runBlocking { settings.setActivePlaylistAndProfile(7L, 1L) }
        val model = model()
        val watcher = model.viewModelScope.launch { model.uiState.collect {} }
        val salt = ByteArray(16)
        // The salt used for the hash is also stored as Base64 without line wraps, so the view
        // model's PIN check can rebuild the same hash.
        runBlocking { settings.savePin(PinManager.hash("1234", salt), android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP)) }
        runBlocking { model.eventSink.isExpired(7L, 9L) }
        idleUntil { model.uiState.value.blockedItems.size == 1 }
        // Unlocking starts with the first listed item; the PIN then arrives as a separate event.
        model.onEvent(SettingsEvent.UnlockItem(model.uiState.value.blockedItems[0]))
        model.onEvent(SettingsEvent.SubmitPin("", "0000"))
        // A wrong PIN sets pinError and leaves the lock in place, as the next assertion checks.
        idleUntil { model.pinError.value != null }
        assertEquals(1, model.uiState.value.blockedItems.size)
        model.onEvent(SettingsEvent.SubmitPin("", "1234"))
        // With the right PIN the lock is removed, and the list empties once the view model's state
        // refreshes.
        idleUntil { model.uiState.value.blockedItems.isEmpty() }
        // toList compares the contents as a list, whatever collection type blockedItems has.
        assertEquals(listOf<Product>(), model.uiState.value.blockedItems.toList())
        watcher.cancel()
    }
}
