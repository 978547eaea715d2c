package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * A DataStore preference key whose value type is left to the reader (keys built at run time from
 * a prefix and an id, such as "profile_name_3"). Keys are equal by name, so a value written under
 * a typed key of the same name reads back through this one.
 */
typealias PreferenceKey = Preferences.Key<Any?>
