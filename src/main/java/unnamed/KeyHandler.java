/*
 * Handles raw keys on the Live screen, accepting either a Compose KeyEvent or an Android one, and
 * answers whether it consumed the key. Digit keys and DEL send DigitEntered or DigitsCleared
 * through LiveScreenActions on key-down. Back clears the view model's overlay message on key-up,
 * and only while the overlay holds a value.
 */
package unnamed;

import android.view.KeyEvent;

/**
 * The Live screen's key handler (onKeyEvent of its content): digit keys type a channel number
 * (DigitEntered; the view model submits it after a pause), DEL clears it, BACK first closes the
 * message overlay.
 */
public final class KeyHandler implements DatabaseTask {
    private final boolean expanded;
    private final ComposableFunction2 onEvent;
    private final ValueHolder3 overlay;

    public KeyHandler(boolean expanded, ComposableFunction2 onEvent, ValueHolder3 overlay) {
        this.expanded = expanded;
        this.onEvent = onEvent;
        this.overlay = overlay;
    }

    @Override
    public Object invoke(Object event) {
        // Unwraps a Compose event to its native KeyEvent; any other object becomes null and is
        // reported as not consumed.
        KeyEvent key = event instanceof androidx.compose.ui.input.key.KeyEvent ? ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent()
                : event instanceof KeyEvent ? (KeyEvent) event : null;
        if (key == null) {
            return false;
        }
        int code = key.getKeyCode();
        // Top-row and numpad digit keys map to 0–9; for example, KEYCODE_9 gives 9. Every other
        // key gives -1.
        int digit = code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9 ? code - KeyEvent.KEYCODE_0
                : code >= KeyEvent.KEYCODE_NUMPAD_0 && code <= KeyEvent.KEYCODE_NUMPAD_9 ? code - KeyEvent.KEYCODE_NUMPAD_0 : -1;
        boolean down = key.getAction() == KeyEvent.ACTION_DOWN;
        if (digit >= 0) {
            if (down) {
                LiveScreenActions.send(onEvent, new DigitEntered(digit));
            }
            // The up event is consumed too, so the whole press stays here even though only the
            // down event sends.
            return true;
        }
        if (code == KeyEvent.KEYCODE_DEL) {
            if (down) {
                LiveScreenActions.send(onEvent, DigitsCleared.INSTANCE);
            }
            return true;
        }
        // With an empty overlay, Back returns false and passes on to other handlers.
        if (code == KeyEvent.KEYCODE_BACK && overlay.getValue() != null) {
            // Back acts on key-up, unlike the digit keys, which act on key-down; the down event is
            // still consumed.
            if (!down) {
                LiveScreenActions.viewModel(onEvent).overlayMessage.setValue(null);
            }
            return true;
        }
        return false;
    }
}
