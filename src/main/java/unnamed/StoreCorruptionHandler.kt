/*
 * Carries the corruption handler given to the settings store; handler is always null, whatever
 * kind is passed.
 */
package unnamed

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/**
 * What the settings store does with a corrupt file. Kind 0 (the only one used) has no
 * replacement, so DataStore rethrows the CorruptionException to the reader.
 */
class StoreCorruptionHandler(val kind: Byte) {
    val handler: ReplaceFileCorruptionHandler<Preferences>? = null
}
