@file:JvmName("NoMigrationsKt")
package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

/** The settings store has no migrations from older formats. */
@JvmField
val NoMigrations: List<DataMigration<Preferences>> = emptyList()
