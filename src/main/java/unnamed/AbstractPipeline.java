/*
 * Supplies default hooks for pipeline nodes. The status checks report false, and lookup yields
 * null. process and transform null-check their arguments and hand the input back unchanged. NONE
 * is the shared NullNode, and isSentinel is true only for NullNode instances.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.Result;

public abstract class AbstractPipeline {
    public static final NullNode NONE = new NullNode();

    public boolean isPending() {
        return false;
    }

    public boolean isDone() {
        return false;
    }

    /**
     * Each call builds a new NodeWrapper around this node.
     */
    public final NodeWrapper wrap() {
        return new NodeWrapper(this);
    }

    public Annotations process(Annotations annotations) {
        annotations.getClass();
        return annotations;
    }

    public Result lookup(ClassContainer classContainer) {
        return null;
    }

    public boolean isSentinel() {
        return this instanceof NullNode;
    }

    public ClassContainer transform(ClassContainer classContainer, Context2 context2) {
        classContainer.getClass();
        context2.getClass();
        return classContainer;
    }
}
