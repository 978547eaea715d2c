package unnamed;

/** kotlin.Unit under this name. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() { }
}
