package unnamed

import androidx.datastore.preferences.core.Preferences

/** One emitted snapshot of the settings store (DataStore's Preferences). */
typealias PreferenceSnapshot = Preferences
