/*
 * Runs one home screen background task, chosen by kind. The tasks are: collecting hub events,
 * collecting the current profile's preferences or one settings stream into a
 * HomeSettingsCollector, delayed state changes, loading or refreshing content, or syncing watched
 * items. Each collect case stays suspended for as long as its flow keeps emitting.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeScreenLoadJob(val kind: Byte, val viewModel: HomeViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Kinds 0 to 10 each pick a task, and any other value, negative ones included, runs the
        // watched-item sync.
        when (kind.toInt()) {
            0 -> viewModel.eventHub.events.collect(HomeEventCollector(viewModel, 3))
            1 -> {
                val settings = viewModel.settings
                val profileId = viewModel.profile.id
                val preferences = (settings.database.preferenceDao as PreferenceDao).observePreferences()
                ProfilePreferenceFlow(preferences, profileId, 0).collect(HomeSettingsCollector(viewModel, 0))
            }
            2 -> viewModel.settings.layoutSettings.collect(HomeSettingsCollector(viewModel, 1))
            3 -> viewModel.settings.displaySettings.collect(HomeSettingsCollector(viewModel, 2))
            4 -> viewModel.settings.contentSettings.collect(HomeSettingsCollector(viewModel, 3))
            5 -> viewModel.settings.playbackSettings.collect(HomeSettingsCollector(viewModel, 4))
            6 -> viewModel.settings.filterSettings.collect(HomeSettingsCollector(viewModel, 5))
            7 -> {
                delay(3000L)
                viewModel.showNotice.value = false
            }
            8 -> viewModel.loadContent()
            9 -> {
                delay(1500L)
                viewModel.refreshContent()
            }
            10 -> {
                delay(4000L)
                // After 4 s, startup ends only when loading has finished with no error; otherwise
                // startup is retried.
                if (!viewModel.isLoading.value && viewModel.loadError.value == null) {
                    viewModel.isStarting.value = false
                } else {
                    viewModel.retryStartup()
                }
            }
            else -> viewModel.vodRepository.syncWatched(viewModel.profile.id, viewModel.playlistId.value)
        }
    }
}
