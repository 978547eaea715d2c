/*
 * Launcher activity that computes its start destination through PinContinuation and composes
 * BribevikApp once that destination arrives. The PinContinuation gets a FeatureGate over the
 * update API and a RadioRepository over the start-screen setting, with a last-playback source that
 * always returns null. Hidden drawer routes are collected from settings in the activity's scope
 * and passed to BribevikApp on each recomposition.
 */
package tv.bribevik.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.BribevikApp
import unnamed.FeatureGate
import unnamed.LastPlayback
import unnamed.PinContinuation
import unnamed.RadioRepository
import unnamed.SettingsRepository
import unnamed.StartSettings
import unnamed.UpdateApi
import unnamed.hiddenRoutes

/**
 * The launcher activity: shows the root composable at the start destination PinContinuation
 * kind 1 emits (the update kill switch, then the start-screen setting). Nothing stores the last
 * playback yet, so a "resume" start finds none and opens the default destination; for the same
 * reason the unset setting reads 0 here (StepCollector 2's "start on last channel" mapping, still
 * on the list, would give 3, which ends at the same default).
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on the application's onCreate having built the container; the read of
        // autoHealthAfterSync right after starts the after-sync health checks only for the first
        // activity.
        val container = (application as BribevikApplication).container
        (application as BribevikApplication).autoHealthAfterSync
        val settings = container.settings.get() as SettingsRepository
        // An unset start-screen setting reaches RadioRepository as 0.
        val start = PinContinuation(FeatureGate(container.updateApi.get() as UpdateApi, Dispatchers.IO),
            RadioRepository(StartSettings(settings.startScreen.map { it ?: 0 }), LastPlayback { null }))
        // The drawer's hidden sections follow Settings' home sections and hidden content (held in the
        // activity's scope: the composition hears of them only when they change).
        val hidden = settings.hiddenRoutes.stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())
        setContent {
            val hiddenRoutes = hidden.collectAsState().value
            // remember keeps one flow across recompositions, so a change of hidden routes does not
            // run start again; nothing is composed while the collected value is still null.
            remember { flow<Any?> { start(this) } }.collectAsState(null).value?.let { BribevikApp(it, hiddenRoutes) }
        }
    }
}
