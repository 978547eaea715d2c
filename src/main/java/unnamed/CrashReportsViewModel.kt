/*
 * Lists, opens and deletes crash report files for one screen, publishing each change through
 * StateFlows: reports holds the matching file names newest first, opened the loaded report, and
 * sendDone the sent-dialog flag. Every name from the UI passes isReportName before a File is
 * built, so only plain crash-*.txt names directly in the crashes folder are touched.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The crash-reports screen's model: the reports BribevikApplication's crash writer leaves in
 * filesDir/crashes as crash-<millis>.txt, newest first; one can be opened or deleted. Names are
 * checked the way DispatchingTask case 15 reads them: no surrounding whitespace, no "..", no path
 * separator, and only crash-*.txt.
 */
class CrashReportsViewModel(context: Context) : ViewModel() {
    private val dir = File(context.filesDir, "crashes")

    private val reportsState = MutableStateFlow<List<String>>(emptyList())
    val reports: StateFlow<List<String>> = reportsState

    /** The opened report's name and text; null when none is open or it can't be read. */
    private val openedState = MutableStateFlow<Pair<String, String>?>(null)
    val opened: StateFlow<Pair<String, String>?> = openedState

    init {
        // Loads the list at construction, so reports is filled before the screen first reads it.
        refresh()
    }

    fun refresh() {
        // dir.list() returns null when the folder is missing, which orEmpty turns into an empty
        // list; descending string order puts crash-2000.txt above crash-1999.txt.
        reportsState.value = dir.list().orEmpty().filter { isReportName(it) }.sortedDescending()
    }

    fun open(name: String) {
        // A missing, invalid or unreadable file leaves opened null, since runCatching turns a read
        // error into null instead of throwing.
        openedState.value = fileOf(name)?.let { file -> runCatching { name to file.readText(Charsets.UTF_8) }.getOrNull() }
    }

    fun close() {
        openedState.value = null
    }

    /** Shown after a report was sent (the "sent" dialog, ComposeLambda case 4); its OK closes it. */
    @JvmField val sendDone = MutableStateFlow(false)

    fun closeSend() {
        sendDone.value = false
    }

    fun delete(name: String) {
        fileOf(name)?.delete()
        // Only the deleted report is closed, so the screen does not keep showing a file that is
        // gone; the list is then reloaded from disk.
        if (openedState.value?.first == name) openedState.value = null
        refresh()
    }

    /**
     * takeIf { it.isFile } also rejects directories and absent files.
     */
    private fun fileOf(name: String): File? = if (isReportName(name)) File(dir, name).takeIf { it.isFile } else null

    companion object {
        /**
         * File(name).name keeps only the last path segment, so any separator fails the check; e.g.
         * crash-5.txt passes, while sub/crash-5.txt, " crash-5.txt" and crash-..txt fail.
         */
        @JvmStatic
        fun isReportName(name: String): Boolean =
            name == name.trim() && !name.contains("..") && File(name).name == name &&
                name.startsWith("crash-") && name.endsWith(".txt")
    }
}
