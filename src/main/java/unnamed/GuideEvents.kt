package unnamed

// The guide's events (ClickHandlerEvent) besides ProgramClicked, as PlayerCommandHandler kind 9
// (StatusHolder.onEvent) tells them apart.

/** Cycle the group filter: none, then each live group of the playlist. */
object ChannelSwitchEvent : ClickHandlerEvent

/** The window one day back. */
object PrevDayEvent : ClickHandlerEvent

/** The window one day on. */
object NextDayEvent : ClickHandlerEvent

/** The window back to now (half an hour before, on a quarter hour). */
object NowEvent : ClickHandlerEvent

/** Close the programme dialog. */
object ClearEvent : ClickHandlerEvent

/** Toggle the reminder of the programme the dialog shows. */
object RetryEvent : ClickHandlerEvent

/** Sync the playlist's guide again (the empty guide's retry). */
object SyncEvent : ClickHandlerEvent
