/*
 * Static Compose helpers: testTag and withKey apply the same test tag. dpSize packs each float's
 * raw bits into one long with the width in the high half, and masking the height stops a negative
 * int from filling the high half.
 */
package unnamed;

/** Modifier.testTag under this decompiled name (AppDrawerContent's item tags). */
public final class DatabaseTransactions {
    private DatabaseTransactions() { }

    public static Modifier2 testTag(Object m, String tag) { return ModifierOps.testTag(m, tag); }
    public static Modifier2 withKey(Object m, String tag) { return ModifierOps.testTag(m, tag); }

    /** DpSize(width, height) packed as Compose packs it (width high, height low) (the poster card's requested image size). */
    public static long dpSize(float width, float height) { return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL); }
}
