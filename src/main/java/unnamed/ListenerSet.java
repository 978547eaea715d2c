package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The controller's listeners. */
public final class ListenerSet extends CopyOnWriteArraySet<Object> {
}
