/*
 * Contract for applying edits to a node tree reached through getRoot: inserts top-down or
 * bottom-up at an index, moves and removes ranges by index and count, clears, and signals onEnd.
 * applyTo runs an operation against the root.
 */
package unnamed;

public interface NodeApplier {
    void insertTopDown(int i, Object instance);

    void moveTo(Object to);

    void clear();

    void move(int from, int to, int count);

    void remove(int index, int count);

    void onEnd();

    /**
     * Does nothing unless an implementer overrides it.
     */
    default void onClear() {
    }

    void insertBottomUp(int i, Object instance);

    Object getRoot();

    // the running flag ValueConverter kind 0 clears
    boolean isRunning();

    void setRunning(boolean running);

    default void applyTo(SuspendFunction2 op, Object value) {
        // getRoot is read at call time, so the operation sees the current root.
        op.invoke(getRoot(), value);
    }

    // ComposeUiNode.Constructor (the layout-node factory) under the names the inlined layouts use
    ComposeValue nodeFactory = new ComposeValue(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
    ComposeValue constructor = nodeFactory;
    ComposeValue CONSTRUCTOR = nodeFactory;
    ComposeValue Constructor = nodeFactory;
    ComposeValue CREATE = nodeFactory;
    ComposeValue FACTORY = nodeFactory;
    ComposeValue LAYOUT_NODE = nodeFactory;
}
