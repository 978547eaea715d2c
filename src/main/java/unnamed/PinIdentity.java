/*
 * Wraps the given object as a ComposeValue that also counts as this package's FocusRequester.
 */
package unnamed;

/** The parental page's remembered FocusRequester (the PIN row takes it). */
public final class PinIdentity extends ComposeValue implements FocusRequester {
    public PinIdentity(Object real) { super(real); }
}
