/*
 * Node that stores an elevation, a shape and a semantics config. On construction it attaches a
 * draw delegate built from a fresh cache and callback lambdas bound to this node. It reports false
 * for both auto-invalidation and descendant merging, and contributes its config as a semantics
 * value.
 */
package unnamed;

public final class FloatingNode extends DelegatingNodeBase implements SemanticsProvider {
    public NodeConfig config;
    public final DrawDelegate delegate;
    public ShadowContent content;
    public float elevation;
    public NodeShape shape;

    public FloatingNode(float f, NodeShape nodeShape, NodeConfig nodeConfig) {
        this.elevation = f;
        this.shape = nodeShape;
        this.config = nodeConfig;
        NodeLambdas lambdas = new NodeLambdas(this, (byte) 12);
        DrawDelegate drawDelegate = new DrawDelegate(new DrawCache(), lambdas);
        addDelegate(drawDelegate);
        this.delegate = drawDelegate;
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // The current config field is written on each call, so replacing config takes effect the
        // next time semantics are applied.
        SemanticsSetters.setValue(receiver, this.config);
    }
}
