/*
 * Wraps the remembered focus requester object and passes it unchanged to ComposeValue.
 */
package unnamed;

/** remember { FocusRequester() } as the programme dialog holds it: the button that takes focus first. */
public class ItemState extends ComposeValue implements FocusRequester {
    public ItemState(Object real) { super(real); }
}
