/*
 * Two-argument block that either renders the footer or applies an effect for the stored duration,
 * chosen by kind. It passes on the composer from the first argument and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedAction implements SuspendBlock {
    public final byte kind;
    public final long duration;

    /**
     * The int argument is not stored; only duration and kind are kept.
     */
    public DelayedAction(long duration, int unused, byte b) {
        kind = b;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        long duration = this.duration;
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The second argument must be an Integer, and getClass() throws NullPointerException when
        // it is null; kind 0 renders the footer and every other kind applies the effect.
        switch (b) {
            case 0:
                Footer.render(duration, composer, ChangedBits.of(1));
                return unit;
            default:
                Effects.applyEffect(duration, composer, ChangedBits.of(1));
                return unit;
        }
    }
}
