/*
 * Base pipeline whose lookup takes the container's MeasureRequest and returns whatever the
 * subclass's createLayout produces for it.
 */
package unnamed;

import kotlin.Result;

public abstract class MeasureRequestBase extends AbstractPipeline {
    public static final PathUtil EMPTY_SCOPE = new PathUtil(0);

    @Override
    public final Result lookup(ClassContainer container) {
        return createLayout(container.getRequest());
    }

    public abstract Result createLayout(MeasureRequest request);
}
