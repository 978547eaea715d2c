package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/**
 * DataStore's migration init task: runs the given migrations before the first read. kind and
 * state are the decompiled task's tag and its unused state slot.
 */
class MigrationInitTask(val kind: Byte, val state: Any?, val migrations: List<DataMigration<Preferences>>)
