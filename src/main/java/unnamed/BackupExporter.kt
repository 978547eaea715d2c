/*
 * Runs one backup step chosen by the action: export or import. Export asks the repository for
 * backup bytes and records a failure status if none come back. When a create-document intent can
 * be handled, it parks the bytes in pendingBytes and launches the document launcher with a
 * timestamped name; otherwise it clears them and runs the callback. Import consumes pendingData
 * and turns the repository's import result into a status value.
 */
package unnamed

import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private class BackupExporter(private val action: ExportAction, private val backupRepo: SettingsViewModel, private val fileName: String,
                             private val launcher: DocumentLauncher, private val callback: Provider3,
                             private val status: MutableState<Any?>, private val pendingBytes: MutableState<ByteArray?>,
                             private val pendingData: MutableState<ByteArray?>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (action == ExportAction.EXPORT) {
            // A null export ends the step with ExportFailure, and no document picker is opened.
            val bytes = backupRepo.exportBackup(fileName) ?: run {
                status.value = ExportFailure
                return
            }

            val intent = Intent("android.intent.action.CREATE_DOCUMENT").addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/octet-stream")

            if (backupRepo.canHandle(intent)) {
                pendingBytes.value = bytes
                // The file name embeds local time to the minute, e.g.
                // bribevik-backup-20240131-0915.bribevik; fixed US locale keeps digits ASCII.
                val name = "bribevik-backup-${SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())}.bribevik"
                launcher.launch(name)
            } else {
                pendingBytes.value = null
                callback.run()
            }
        } else {
            val data = pendingData.value
            // The data is cleared before importing, so it is consumed once; a second call finds
            // null and reports NoData.
            pendingData.value = null
            if (data == null) {
                status.value = NoData
                return
            }
            // The four import results each map to one status, and a completed import carries its
            // imported and skipped counts through.
            status.value = when (val result = backupRepo.importBackup(data, fileName)) {
                is ImportCompleted -> ImportedStatus(result.imported, result.skipped)
                ImportFailed -> ImportFailedStatus
                ImportUnsupported -> UnsupportedStatus
                ImportCorrupted -> CorruptedStatus
            }
        }
    }
}
