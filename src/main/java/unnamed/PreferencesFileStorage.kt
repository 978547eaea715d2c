package unnamed

import androidx.datastore.core.Storage
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.FileSystem
import okio.Path

/** The file behind the settings store: DataStore's OkioStorage with the Preferences serializer. */
class PreferencesFileStorage(producePath: () -> Path) :
    Storage<Preferences> by OkioStorage(FileSystem.SYSTEM, PreferencesSerializer, producePath = producePath)
