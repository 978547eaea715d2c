package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

/**
 * DataStore's single-process store over the given storage, with its migrations and corruption
 * handling, running its reads and writes in scope.
 */
class PreferencesStoreCore(
    storage: PreferencesFileStorage,
    initTasks: List<MigrationInitTask>,
    corruptionHandler: StoreCorruptionHandler,
    scope: CoroutineScope,
) : DataStore<Preferences> by PreferenceDataStoreFactory.create(
    storage, corruptionHandler.handler, initTasks.flatMap { it.migrations }, scope,
)
