/*
 * Fits the digit fields into the kg2 shape that ScreenComposable calls. The constructor stores the
 * focus flag, the dialog's JumpToTimeState, the six requesters and the two callbacks. K composes
 * JumpDigits with them on the unwrapped composer and returns Unit. The kind byte and the changed
 * argument are stored or passed in but K does not read them.
 */
package unnamed;

import java.util.List;

/**
 * The jump-to-time dialog's digit fields as ScreenComposable hands them to the left-to-right
 * locals: JumpToTime.kt's JumpDigits over the focus flag, the dialog's state, the six requesters,
 * the field-selected and move callbacks. Kind 4 is the only body of this lambda the tree shows.
 */
public final class JumpTimeContent implements kg2 {
    private final pw4 focused;
    private final JumpToTimeState state;
    private final List requesters;
    private final wf2 onSelect;
    private final wf2 onMove;
    public final byte kind;

    public JumpTimeContent(pw4 focused, JumpToTimeState state, List requesters, wf2 onSelect, wf2 onMove, byte kind) {
        this.focused = focused;
        this.state = state;
        this.requesters = requesters;
        this.onSelect = onSelect;
        this.onMove = onMove;
        this.kind = kind;
    }

    @Override
    public Object K(Object composer, Object changed) {
        // Composer.unwrap gives JumpDigits the runtime Composer it needs, and 0 is passed as its
        // changed mask.
        JumpToTimeKt.JumpDigits(focused, state, requesters, onSelect, onMove, Composer.unwrap(composer), 0);
        return kotlin.Unit.INSTANCE;
    }
}
