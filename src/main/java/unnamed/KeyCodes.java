/*
 * Wraps an Android key code as a value. Two instances are equal exactly when their codes match,
 * the hash is the code itself, and toString gives Android's name, such as KEYCODE_DPAD_UP. UP,
 * DOWN, LEFT and RIGHT hold the D-pad codes.
 */
package unnamed;

import android.view.KeyEvent;

/** A key of a key sequence (Compose's Key as its native key code), compared by value. */
public final class KeyCodes {
    /** The Compose compiler's stability marker of the Key class (read, unused). */
    public static final int STABILITY = 0;
    public static final int UP = KeyEvent.KEYCODE_DPAD_UP;
    public static final int DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
    public static final int LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
    public static final int RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;

    public final int keyCode;

    public KeyCodes(int keyCode) { this.keyCode = keyCode; }

    /**
     * Because only keyCode counts, new KeyCodes(KeyCodes.UP) matches every other UP instance in
     * sets and maps.
     */
    @Override public boolean equals(Object other) { return other instanceof KeyCodes && ((KeyCodes) other).keyCode == keyCode; }

    @Override public int hashCode() { return keyCode; }

    @Override public String toString() { return KeyEvent.keyCodeToString(keyCode); }
}
