/*
 * Produces the storage path for the preferences file each time it is asked, checking the file's
 * extension first.
 */
package unnamed

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * Turns the settings file into the okio path OkioStorage reads, as DataStore's
 * PreferenceDataStoreFactory.create does: the file must end in ".preferences_pb".
 */
class StoragePathProducer(val fileProducer: () -> File, val kind: Byte) : () -> Path {
    override fun invoke(): Path {
        val file = fileProducer()
        // extension is the text after the last dot, so settings.preferences_pb passes and
        // settings.pb fails with IllegalStateException; fileProducer runs again on every call.
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        // The absolute form resolves a relative file against the working directory at the time of
        // this call.
        return file.absoluteFile.toOkioPath()
    }
}
