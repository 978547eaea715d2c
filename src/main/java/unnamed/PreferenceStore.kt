package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The settings store as the repository sees it: DataStore's Preferences store. */
typealias PreferenceStore = DataStore<Preferences>
