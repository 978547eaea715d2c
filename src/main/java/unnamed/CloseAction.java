/*
 * Used as one shared instance: equality is identity, and toString prints its name.
 */
package unnamed;

/** The action that asks a browse screen to close. */
public final class CloseAction {
    public static final CloseAction INSTANCE = new CloseAction();

    private CloseAction() { }

    @Override
    public String toString() { return "CloseAction"; }
}
