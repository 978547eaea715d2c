/*
 * Unwraps the held Compose requester through ComposeValue.real and forwards focus calls to it.
 * requestFocus goes through ComposeShims, while freeFocus calls the real requester directly.
 */
package unnamed;

/** A Compose FocusRequester as the UI holds it: a {@link ComposeValue} carrying the real one. */
public interface FocusRequester {
    default androidx.compose.ui.focus.FocusRequester real() { return (androidx.compose.ui.focus.FocusRequester) ComposeValue.real(this); }

    default boolean requestFocus() { return ComposeShims.requestFocus(real()); }

    default boolean freeFocus() { return real().freeFocus(); }
}
