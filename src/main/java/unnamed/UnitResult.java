/*
 * One singleton object under two static names, so INSTANCE and instance compare equal by
 * reference. toString prints Kotlin's Unit text.
 */
package unnamed;

/**
 * The Unit result under this name: the files keep it in variables of this type, so it is its own
 * singleton; composable and callback bodies return it where Kotlin returns Unit (callers discard it).
 */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
    /**
     * Declared after INSTANCE because static fields initialize top-down; placed above it, instance
     * would be null.
     */
    public static final UnitResult instance = INSTANCE;

    private UnitResult() { }

    @Override public String toString() { return "kotlin.Unit"; }
}
