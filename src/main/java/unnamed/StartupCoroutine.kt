/*
 * Runs one of two startup steps for SettingsRepository: a Flow3 block on its dispatcher, or
 * collection of store updates until the flow ends.
 */
package unnamed

import kotlinx.coroutines.withContext

class StartupCoroutine(
    val owner: SettingsRepository,
    val variant: Byte,
) {
    suspend fun invoke() {
        when (variant.toInt()) {
            0 -> {
                withContext(owner.dispatcher, Flow3(25, null, owner))
            }
            else -> {
                owner.store.updates.collect(ResumableStep(StartupAction(owner, 7), 3))
            }
        }
    }
}
