/*
 * Declares the backup page's action choices, a launcher alias, a run extension for providers, and
 * the closed set of results the info dialog can show.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The backup page's two actions (BackupExporter). */
enum class ExportAction { EXPORT, IMPORT }

/** The create-document launcher BackupExporter hands the file name to. */
typealias DocumentLauncher = ActivityResultLauncher<String>

/** BackupExporter calls its "done" callback as run(). */
fun Provider3.run() {
    // Calls invoke and drops its result.
    invoke()
}

/** The result dialog's content after an export or import (the screen's info dialog state). */
sealed interface BackupStatus

data object ExportFailure : BackupStatus

data object NoData : BackupStatus

/**
 * The only result that carries data, the counts of imported and skipped records; every other
 * result is a single object.
 */
data class ImportedStatus(val imported: Int, val skipped: Int) : BackupStatus

data object ImportFailedStatus : BackupStatus

data object UnsupportedStatus : BackupStatus

data object CorruptedStatus : BackupStatus
