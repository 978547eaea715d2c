/*
 * Plain values passed between the settings view model and its composables: a closed set of
 * bandwidth limits, the PIN prompt's purpose and texts, and a locked item's identity.
 */
package unnamed

/** The connection page's bandwidth limit (speedSummary): auto (no summary), none, default, or a custom Mbps value. */
sealed interface SpeedSetting

object SpeedAuto : SpeedSetting

object SpeedNone : SpeedSetting

object SpeedDefault : SpeedSetting

/**
 * As a data class, two custom limits with equal values, such as 2.5 and 2.5, compare equal.
 */
data class CustomSpeed(@JvmField val value: Double) : SpeedSetting

/** The PIN dialog's purpose (parentalPinDialog switches on the ordinal in this order). */
enum class PinPromptKind { SET, CHANGE, REMOVE, UNLOCK }

/** The PIN dialog's texts and which fields it asks for (parentalPinDialog). */
class PinPromptState(
    @JvmField val title: String,
    @JvmField val message: String?,
    @JvmField val askCurrent: Boolean,
    @JvmField val askPin: Boolean,
    @JvmField val askConfirm: Boolean,
)

/** A locked item the parental page lists (lockedItemRow): its title and type ("live", "vod", "series"). */
data class Product(@JvmField val title: String, @JvmField val type: String,
                   @JvmField val playlistId: Long = 0, @JvmField val key: String = "")  // key: "channel:<streamId>" or "category:<categoryId>"
