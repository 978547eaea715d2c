/*
 * Supplies the settings store's file on demand, resolving it from the repository's context under
 * the name "settings".
 */
package unnamed

import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** The file the settings store lives in: files/datastore/settings.preferences_pb. */
class SettingsFileProducer(val repository: SettingsRepository, val kind: Byte) : () -> File {
    override fun invoke(): File = repository.context.preferencesDataStoreFile("settings")
}
