/*
 * A CompositionLocal key whose provides method pairs it with a value as a ComposeValue.
 */
package unnamed;

/** The CompositionLocal of the text context menu provider (LocalTextContextMenuDropdownProvider ...), carried by ComposeValue. */
public interface TextContextMenuProvider {
    ComposeValue provides(Object value);
}
