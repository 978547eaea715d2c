/*
 * Wraps foundation's cursor animation state, made with the blink flag, and reads its current
 * alpha.
 */
package unnamed;

/** The text-field cursor's blink (foundation's CursorAnimationState; blink false keeps it shown). */
public final class CursorBlinkState {
    public final androidx.compose.foundation.text.input.internal.CursorAnimationState real;

    /**
     * blink is fixed here; a different setting needs a new instance.
     */
    public CursorBlinkState(boolean blink) { this.real = new androidx.compose.foundation.text.input.internal.CursorAnimationState(blink); }

    /** The cursor's alpha now (0 while hidden). */
    public float alpha() { return real.getCursorAlpha(); }
}
