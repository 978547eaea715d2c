/*
 * Handles the installer's status broadcast for an update session. A status that asks for the
 * user's confirmation starts the confirmation activity the broadcast carries, and other failures
 * are logged. Every status, including success and pending confirmation, becomes the latest value
 * of the status flow. The flow is kept in the companion, so it outlives each receiver instance and
 * can be read from anywhere in the process.
 */
package tv.bribevik.core.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Receives the PackageInstaller session's status (ApkInstaller commits with an INSTALL_STATUS
 * broadcast to this receiver). A session that needs the user's confirmation opens the system's
 * confirmation screen; any other status is published in [status].
 */
class DirectInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != ACTION_INSTALL_STATUS) return
        // A broadcast without a status counts as a failure.
        val code = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
        if (code == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // From API 33 on, the typed getParcelableExtra is used; older versions take the
            // deprecated untyped call.
            val confirm: Intent? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra(Intent.EXTRA_INTENT)
            }
            if (confirm != null) {
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(confirm)
                } catch (e: RuntimeException) {
                    Log.w(TAG, "install confirmation could not be shown: $e")
                }
            }
        } else if (code != PackageInstaller.STATUS_SUCCESS) {
            Log.w(TAG, "update install failed: status $code ${message.orEmpty()}")
        }
        // Statuses with the same code and message are equal as data class values, so a repeated
        // one does not emit again on the StateFlow.
        statusFlow.value = InstallStatus(code, message)
    }

    /** One session status: a PackageInstaller.STATUS_* code and its message. */
    data class InstallStatus(val code: Int, val message: String?) {
        val succeeded: Boolean get() = code == PackageInstaller.STATUS_SUCCESS
    }

    companion object {
        private const val TAG = "DirectInstallReceiver"
        const val ACTION_INSTALL_STATUS = "tv.bribevik.core.update.INSTALL_STATUS"

        private val statusFlow = MutableStateFlow<InstallStatus?>(null)

        /** The last status the installer reported (null before any). */
        @JvmStatic
        val status: StateFlow<InstallStatus?> = statusFlow.asStateFlow()
    }
}
