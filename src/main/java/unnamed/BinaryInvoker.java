/*
 * Two-argument callback that re-invokes one of two GuideScreenKt drawing functions with the stored
 * position: mode 0 calls PastShade, any other mode calls NowLine, and the result is always
 * UnitResult.INSTANCE.
 */
package unnamed;

public final class BinaryInvoker implements Invocable2 {
    public final byte mode;
    public final long position;
    public final int flags;

    public BinaryInvoker(long position, int flags, byte mode) {
        this.mode = mode;
        this.position = position;
        this.flags = flags;
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0:
                // The changed argument is ignored; the stored flags with bit 0 forced on are
                // passed through ChangedBits.normalize instead.
                GuideScreenKt.PastShade(position, (UiComposer) composer, ChangedBits.normalize(flags | 1));
                return UnitResult.INSTANCE;
            default:
                GuideScreenKt.NowLine(position, (UiComposer) composer, ChangedBits.normalize(flags | 1));
                return UnitResult.INSTANCE;
        }
    }
}
