package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BackupTransferRoute's arguments as NavHostContent kind 4 decodes them from its entry
 * (MiscHelpers.runWithSavedState): the route's "restore" flag as [enabled].
 */
@Serializable
class AdSettings(@SerialName("restore") @JvmField val enabled: Boolean = false)
