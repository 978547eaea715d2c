/*
 * Event handler type that accepts SubmitEvent values through submit.
 */
package unnamed;

public abstract interface EventSink
  extends EventHandler
{
  public abstract void submit(SubmitEvent paramEvent);
}
