/*
 * Declares every input the Live screen can send to its view model's event handler as one sealed
 * hierarchy, so a when over LiveIntent can cover every case. The classes carry the data an action
 * needs: a group id, a channel, a name, a timestamp or a digit. The objects carry nothing and act
 * on state the view model already holds, such as its current channel or its pending group.
 */
package unnamed

/**
 * The Live screen's intents (tv.bribevik.feature.live.LiveEvent), handled by LiveViewModel's bound
 * onEvent: PlayerCommandHandler case 15. Most channel actions act on the view model's current
 * channel (the focused one); the quick menu is closed before they run.
 */
sealed class LiveIntent

/** A category row got the focus: the channel column follows it. */
class GroupFocused(@JvmField val groupId: String?) : LiveIntent()

/** A category row was clicked: the column follows it and the choice is published. */
class GroupSelected(@JvmField val groupId: String?) : LiveIntent()

/**
 * The channel opener sends this before it plays the clicked channel; the channel may be null.
 */
class ChannelFocused(@JvmField val channel: ChannelId?) : LiveIntent()

/** Long press on a channel: its quick menu opens. */
class ChannelMenuOpened(@JvmField val channel: ChannelId) : LiveIntent()

/**
 * Sent after every quick-menu action, whichever action it was.
 */
object ChannelMenuDismissed : LiveIntent()

/** The info pane asks for the current channel's now/next again. */
object ChannelInfoRequested : LiveIntent()

/** The quick menu's actions on the current channel. */
object FavoriteToggled : LiveIntent()
object ChannelHidden : LiveIntent()
object ChannelLocked : LiveIntent()
object ChannelRemoved : LiveIntent()
object ChannelRefreshed : LiveIntent()
object ChannelShared : LiveIntent()

/** A new custom group named [name] with the current channel in it. */
class ChannelRenamed(@JvmField val name: String) : LiveIntent()

/** Catch-up of the current channel at [timestamp] (ms). */
class CatchupRequested(@JvmField val timestamp: Long) : LiveIntent()

/** Sync the active playlist's channels again. */
object PlaylistReloaded : LiveIntent()

object EpgOpened : LiveIntent()
object EpgClosed : LiveIntent()

class ChannelDetailsOpened(@JvmField val channel: ChannelId) : LiveIntent()
object ChannelDetailsClosed : LiveIntent()

/** The recent list's "clear" confirmation. */
object RecentDialogConfirmed : LiveIntent()
object RecentDialogDismissed : LiveIntent()

/**
 * The Recent row's long press sends this with "__recent__" (EventCallback kind 6).
 */
class CategorySelected(@JvmField val categoryId: String) : LiveIntent()

/** The custom-group picker: the pending group and whether the channel goes in (true) or out. */
object GroupDialogDismissed : LiveIntent()
/**
 * The quick menu sends this right after it sets pendingGroup and pendingGroupFlag, so those fields
 * already hold the pick when the intent arrives.
 */
object GroupDialogConfirmed : LiveIntent()

/** The typed channel number. */
class DigitEntered(@JvmField val digit: Int) : LiveIntent()
object DigitsCleared : LiveIntent()
object ChannelNumberSubmitted : LiveIntent()
