package unnamed;

/** kotlin-reflect's DFS.NodeHandler: called before and after a node's neighbours; result() when done. */
public abstract class BoxesKt {
    public boolean beforeChildren(Object node) { return true; }

    public void afterChildren(Object node) {}

    public abstract Object result();
}
