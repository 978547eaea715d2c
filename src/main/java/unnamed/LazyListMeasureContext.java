/*
 * Measures lazy-list items one index at a time. The constructor fixes the child constraints once.
 * createItem looks up the item's key and content type, measures it through the inherited
 * measureItem, and wraps the placeables with layout direction, padding, spacing and the state's
 * item animator in a MeasuredListItem.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasureContext extends ItemMeasurer {
    public final LazyMeasureScope itemScope;
    public final LazyItemProvider2 itemProvider;
    public final boolean isVertical;
    public final LazyMeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final HorizontalPlacement horizontalArrangement;
    public final VerticalPlacement verticalArrangement;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long mainAxisSpacing;
    public final ListState state;
    public final long constraints;

    public LazyListMeasureContext(long constraints, boolean isVertical, LazyItemProvider2 itemProvider, LazyMeasureScope measureScope, int itemCount, int spacing, HorizontalPlacement horizontalArrangement, VerticalPlacement verticalArrangement, int beforeContentPadding, int afterContentPadding, long mainAxisSpacing, ListState state) {
        super((byte) 1);
        this.isVertical = isVertical;
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisSpacing = mainAxisSpacing;
        this.state = state;
        this.itemProvider = itemProvider;
        // itemScope and measureScope refer to the same scope object.
        this.itemScope = measureScope;
        // Children are unbounded along the scrolling axis: a vertical list keeps the incoming
        // maxWidth and gets 0x7FFFFFFF as height, and a horizontal list the reverse.
        this.constraints = ConstraintsFactory.create(0, (isVertical ? ConstraintsValue.maxWidth(constraints) : 0x7FFFFFFF), 0, (isVertical ? 0x7FFFFFFF : ConstraintsValue.maxHeight(constraints)), 5);
    }

    public final MeasuredListItem createItem(int index, long childConstraints) {
        LazyItemProvider2 itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.intervals.getContentType(index);
        List placeables = this.measureItem(this.itemScope, index, childConstraints);
        // The last item gets no trailing spacing: with itemCount 10, index 9 gets 0 and index 8
        // gets spacing.
        int itemSpacing = index == this.itemCount - 1 ? 0 : this.spacing;
        LayoutDir layoutDirection = this.measureScope.subcomposeScope.getLayoutDirection();
        ItemAnimator itemAnimator = this.state.itemAnimator;
        return new MeasuredListItem(index, placeables, this.isVertical, this.horizontalArrangement, this.verticalArrangement, layoutDirection, this.beforeContentPadding, this.afterContentPadding, itemSpacing, this.mainAxisSpacing, key, contentType, itemAnimator, childConstraints);
    }
}
