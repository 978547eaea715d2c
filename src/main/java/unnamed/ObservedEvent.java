package unnamed;

/**
 * An event an EventObserver receives.
 */
public interface ObservedEvent {
}
