package unnamed;

/** Modifier.testTag under this decompiled name (AppDrawerContent's item tags). */
public final class DatabaseTransactions {
    private DatabaseTransactions() { }

    public static Modifier2 testTag(Object m, String tag) { return ModifierOps.testTag(m, tag); }
}
