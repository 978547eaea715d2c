package unnamed;

/**
 * ComposeLambda's settings bodies (kind 10 the option picker, 11 the connection page, 12 the
 * language picker, 13 the reset confirmation), built through {@link LateLambda} while ComposeLambda
 * is outside the build. The first argument is ComposeLambda's data1, the second its data0.
 */
public final class PairedContent extends LateLambda {
    public PairedContent(Object data1, Object data0, byte kind) {
        super("unnamed.ComposeLambda", new Class<?>[]{Object.class, Object.class, byte.class}, data1, data0, kind);
    }
}
