package unnamed;

/**
 * The guide's events (tv.bribevik.feature.epg.GuideEvent), handled by the guide view model's
 * onEvent (PlayerCommandHandler case 9): group cycling, previous/next day, now, a programme
 * clicked, dialog cleared, retry, sync.
 */
public interface ClickHandlerEvent {
}
