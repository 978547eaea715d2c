/*
 * Wraps the settings DataStore so that callers get both the delegated DataStore interface and
 * direct access to the delegate. data() and edit() pass straight through to it.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow

/**
 * The Preferences DataStore the settings are kept in (DataStore's PreferenceDataStore wrapper);
 * kind is the decompiled wrapper's tag and selects nothing.
 */
class SettingsDataStore(val delegate: DataStore<Preferences>, val kind: Byte) : DataStore<Preferences> by delegate {
    fun data(): Flow<Preferences> = delegate.data

    /**
     * One atomic transaction. It returns the committed snapshot, and data re-emits it.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences = delegate.edit(transform)
}
