/*
 * Keeps a shared NodeState in step with this node's attachment and serves layout results from its
 * loader, falling back to the last result it got. Attaching marks the state attached and makes
 * this node its owner, and detaching clears both.
 */
package unnamed;

public final class ModifierNode extends ModifierNodeBase implements LayoutAwareNode, LazyStateProvider {
    public ChannelSource job;
    public NodeState state;
    public Resolver resolver;
    public Factory factory;
    public Loader loader;
    public final LazyValue lazyState;
    public PlaceableResult cached;

    public ModifierNode(NodeState state, Resolver resolver, Factory factory, Loader loader) {
        this.state = state;
        this.resolver = resolver;
        this.factory = factory;
        this.loader = loader;
        this.lazyState = LazyCreator.lazy(new TaskRunner(this, (byte) 25));
        this.cached = PlaceableResult.EMPTY;
    }

    @Override
    public final void onAttach() {
        NodeState nodeState = this.state;
        nodeState.status = NodeStatus.Attached;
        nodeState.owner = this;
    }

    @Override
    public final void onDetach() {
        NodeState nodeState = this.state;
        nodeState.status = NodeStatus.Detached;
        nodeState.owner = null;
    }

    @Override
    public final LazyStateHolder getLazyState() {
        return (LazyStateHolder) this.lazyState.getValue();
    }

    @Override
    public final long getSize(NodeContext context) {
        // Measures whatever resolve returns, including a cached result while the node is detached.
        return resolve(context).measuredSize();
    }

    @Override
    public final PlaceableResult resolve(NodeContext context) {
        // While the node is detached, the loader is not called and the last loaded result, or
        // EMPTY before any load, is returned.
        if (!this.isAttached) {
            return this.cached;
        }
        PlaceableResult loaded = (PlaceableResult) this.loader.load(context);
        // A null load keeps the previous result rather than replacing it.
        if (loaded == null) {
            return this.cached;
        }
        // remember the last loaded result for when the node is detached
        this.cached = loaded;
        return loaded;
    }
}
