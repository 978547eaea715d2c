/*
 * A memberless singleton. The private constructor leaves INSTANCE as the only value, and toString
 * prints it as LoadAction.
 */
package unnamed;

/** The action that asks a browse screen to load its content. */
public final class LoadAction {
    public static final LoadAction INSTANCE = new LoadAction();

    private LoadAction() { }

    @Override
    public String toString() { return "LoadAction"; }
}
