/*
 * A static forwarder: testTag passes the modifier and the tag to ModifierOps.testTag and returns
 * its result.
 */
package unnamed;

/** Modifier.testTag under this name. */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier2 testTag(Object m, String tag) { return ModifierOps.testTag(m, tag); }
}
