/*
 * Static forwarder: testTag hands the modifier and tag to ModifierOps and returns its result.
 */
package unnamed;

/** Modifier.testTag; each member delegates to the shared adapter bodies. */
public final class TestTags {
    private TestTags() { }

    public static Modifier2 testTag(Object m, String tag) { return ModifierOps.testTag(m, tag); }
}
