package unnamed;

/**
 * Marker for the handlers of one kind of event (EventSink, EventObserver, AbstractHandler).
 */
public interface EventHandler {
}
