package unnamed;

import java.util.Map;

/**
 * Fixed layout result that reports its size and alignment lines and, when placing children, runs
 * placementBlock on the root layout node's placement, using the rtlScope placement instead for
 * right-to-left layouts.
 */
public final class LayoutSnapshot implements fg4 {
    public final ApplierScope scope;
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final DatabaseTask placement;
    public final LayoutDirectionProvider rulers;
    public final DatabaseTask placementBlock;

    public LayoutSnapshot(int width, int height, Map alignmentLines, DatabaseTask placement, LayoutDirectionProvider rulers, ApplierScope scope, DatabaseTask placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placement = placement;
        this.rulers = rulers;
        this.scope = scope;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public void placeChildren() {
        NodeApplier nodeApplier = this.scope.applier;
        boolean rtl = this.rulers.isRtl();
        DatabaseTask placementBlock = this.placementBlock;
        // Right-to-left falls back to the normal placement when the root node has no rtlScope, so
        // the block still runs in that case.
        if (rtl) {
            cb4 rtlScope = nodeApplier.root.layoutNode.rtlScope;
            if (rtlScope != null) {
                placementBlock.invoke(rtlScope.placement);
                return;
            }
        }
        placementBlock.invoke(nodeApplier.root.layoutNode.placement);
    }

    /**
     * Returns the constructor's placement argument, a separate field from the placementBlock that
     * placeChildren runs.
     */
    @Override
    public DatabaseTask getPlacementBlock() {
        return this.placement;
    }
}
