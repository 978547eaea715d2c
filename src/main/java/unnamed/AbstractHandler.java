/*
 * Base class for event handlers; each subclass implements handle for a RenderEvent.
 */
package unnamed;

public abstract class AbstractHandler implements EventHandler {
    public abstract void handle(RenderEvent renderEvent);
}
