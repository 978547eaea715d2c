package unnamed;

/** kotlin.Unit under this name. */
public final class m88 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m88() { }
}
