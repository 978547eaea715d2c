/*
 * Abstract base for actions; each subclass supplies its work in perform.
 */
package unnamed;

public abstract class Action implements LayoutScope, ActionMarker {
   public abstract void perform();
}
