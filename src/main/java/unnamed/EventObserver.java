/*
 * Event handler type that receives ObservedEvent values through observe.
 */
package unnamed;

public abstract interface EventObserver
  extends EventHandler
{
  public abstract void observe(ObservedEvent paramEvent);
}
