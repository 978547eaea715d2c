/*
 * Gives each Compose helper one or two aliases that forward to the same ComposeOps call, plus two
 * aliases for kotlin.Result's failure check. Because the aliases only forward, a change in
 * ComposeOps reaches every name at once.
 */
package unnamed;

/** Compose adapters under this name (Updater.set, outlined key-hash tail, stringResource, stringResource with format args); each delegates to {@link ComposeOps}. */
public final class ResultKt {
    private ResultKt() { }

    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void setValue(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void commitHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static void afterKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    /**
     * y is the same string lookup as stringResource, taking an id and a composer.
     */
    public static String y(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String stringResourceWithArgs(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    /** kotlin.ResultKt.throwOnFailure (its R8 name is A). */
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * A rethrows a failure stored in a Result value and returns for a success value.
     */
    public static void A(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
