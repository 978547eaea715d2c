package unnamed

import androidx.datastore.preferences.core.Preferences

/** A snapshot of the settings store as collectors receive it (DataStore's Preferences). */
typealias PreferencesScope = Preferences
