/*
 * Starts an update check on creation and exposes the installer's own state flow, so screens see
 * exactly what the installer writes. Each action launches in viewModelScope and stops when the
 * model is cleared.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The update UI's model (AppUtils.kt HomeUpdateBanner, UpdateOverlay): checks once when created
 * (this version code, the install id from the settings), then follows the installer's state. An
 * optional update shows the home banner until dismissed; a forced one the full-screen overlay.
 */
class UpdateViewModel(
    context: Context,
    private val installer: UpdateInstaller,
    private val settings: SettingsRepository,
) : ViewModel() {
    /**
     * Read once at construction. An unreadable package reports 0, which is below any
     * minSupportedVersionCode above 0.
     */
    private val versionCode: Int = versionCodeOf(context)

    val state: StateFlow<UpdateState> = installer.state

    private val softDismissedState = MutableStateFlow(false)

    /** The banner was dismissed for this run (an optional update only). */
    val softDismissed: StateFlow<Boolean> = softDismissedState

    /** Nothing in this build hides the updater's screens; kept for the screens that read it. */
    val suppressed: StateFlow<Boolean> = MutableStateFlow(false)

    init {
        // init runs after the property initializers above it, so versionCode and installer are
        // ready when check launches.
        check()
    }

    fun check() {
        viewModelScope.launch { installer.requestUpdate(versionCode, settings.getInstallId()) }
    }

    fun startUpdate() {
        viewModelScope.launch { installer.downloadAndInstall() }
    }

    fun dismissSoft() {
        // Never reset here, so the banner stays hidden until a new model is created.
        softDismissedState.value = true
    }

    /** Back from the unknown-sources settings screen: try the install again. */
    fun onInstallPermissionResult() {
        viewModelScope.launch { installer.checkInstallPermission() }
    }

    companion object {
        /** This app's version code (0 when the package can't be read). */
        fun versionCodeOf(context: Context): Int = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // toInt keeps only the low 32 bits of longVersionCode, dropping its major part on API
            // 28 and up.
            if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
