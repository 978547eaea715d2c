package unnamed;

/** kotlin.Unit under an obfuscated name: a = Unit.INSTANCE. */
public final class m88 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private m88() {
    }
}
