/*
 * A composable body that draws nothing and only tells the composer whether to skip its group.
 */
package unnamed;

/** The default text context menu's composable body (Header.sharedCache). */
public final class ByteConfig implements ComposableCall {
    public ByteConfig(byte kind) {}

    /** The default menu draws nothing in place: a session shows in its own popup. */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When shouldExecute says no, the group is skipped; either way Unit is returned.
        if (!c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) c.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
