/*
 * Two shared BooleanValue instances, FALSE and TRUE, are created once at class load, and the
 * public constructor can still make more.
 */
package unnamed;

public final class BooleanConstant extends BooleanValue {
    public static final BooleanConstant FALSE;
    public static final BooleanConstant TRUE;

    static {
        FALSE = new BooleanConstant(false);
        TRUE = new BooleanConstant(true);
    }

    public BooleanConstant(boolean z) {
        super(z);
    }
}
