/*
 * Suspend lambda over a ScreenState and a Boolean that returns a copy of the state with one
 * boolean field replaced by the flag. x builds a fresh instance of the same variant, fills state
 * and enabled, and runs t at once, so the receiving instance's own fields are never touched.
 */
package unnamed;

public final class ToggleStateUpdater extends lr7 implements lg2 {
    public ScreenState state;
    public boolean enabled;
    public final byte variant;

    public ToggleStateUpdater(int arity, k41 completion, byte variant) {
        super(arity, completion);
        this.variant = variant;
    }

    // Each variant copies the flag into a different field of the state.
    @Override
    public final Object t(Object result) {
        byte variant = this.variant;
        boolean enabled = this.enabled;
        ScreenState state = this.state;
        switch (variant) {
            case 0:
                yb6.A(result);
                // Mask 1835007 equals 2097151 (21 ones) minus 262144, so it differs from the
                // all-ones value only at bit 18.
                return ScreenState.copyWith(state, null, null, false, false, false, null, null, 0L, 0L, false, null, null, false, null, enabled, null, false, 1835007);
            case 1:
                yb6.A(result);
                // The flag is kept only when content is LoadedContent, so enabled true with any
                // other content yields false; mask 2097087 clears only bit 6 (64).
                return ScreenState.copyWith(state, null, null, enabled && (state.content instanceof LoadedContent), false, false, null, null, 0L, 0L, false, null, null, false, null, false, null, false, 2097087);
            default:
                yb6.A(result);
                // Mask 2097023 clears only bit 7 (128); any variant byte other than 0 or 1 lands
                // here.
                return ScreenState.copyWith(state, null, null, false, enabled, false, null, null, 0L, 0L, false, null, null, false, null, false, null, false, 2097023);
        }
    }

    @Override
    public final Object x(Object stateArg, Object flagArg, Object completionArg) {
        byte variant = this.variant;
        m88 unit = m88.a;
        switch (variant) {
            case 0:
                ToggleStateUpdater toggleStateUpdater = new ToggleStateUpdater(3, (k41) completionArg, (byte) 0);
                toggleStateUpdater.state = (ScreenState) stateArg;
                toggleStateUpdater.enabled = ((Boolean) flagArg).booleanValue();
                return toggleStateUpdater.t(unit);
            case 1:
                ToggleStateUpdater toggleStateUpdater2 = new ToggleStateUpdater(3, (k41) completionArg, (byte) 1);
                toggleStateUpdater2.state = (ScreenState) stateArg;
                toggleStateUpdater2.enabled = ((Boolean) flagArg).booleanValue();
                return toggleStateUpdater2.t(unit);
            default:
                // Every variant besides 0 and 1 is rebuilt as variant 2.
                ToggleStateUpdater toggleStateUpdater3 = new ToggleStateUpdater(3, (k41) completionArg, (byte) 2);
                toggleStateUpdater3.state = (ScreenState) stateArg;
                toggleStateUpdater3.enabled = ((Boolean) flagArg).booleanValue();
                return toggleStateUpdater3.t(unit);
        }
    }
}
