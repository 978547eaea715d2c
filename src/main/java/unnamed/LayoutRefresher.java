/*
 * Re-runs a stored layout pass: the constructor captures the owner, constraints, items and layout
 * options, and measure hands them to owner.performLayout after adjusting the constraints by the
 * current item count.
 */
package unnamed;

public final class LayoutRefresher implements Refresher {
    public final LayoutOwner owner;
    public final LayoutConstraints constraints;
    public final MeasuredItems measurable;
    public final long offset;
    public final Direction layoutDirection;
    public final int maxLines;
    public final boolean softWrap;
    public final float scale;

    public LayoutRefresher(
            LayoutOwner owner,
            LayoutConstraints constraints,
            MeasuredItems measurable,
            long offset,
            Direction layoutDirection,
            int maxLines,
            boolean softWrap,
            float scale
    ) {
        this.owner = owner;
        this.constraints = constraints;
        this.measurable = measurable;
        this.offset = offset;
        this.layoutDirection = layoutDirection;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.scale = scale;
    }

    @Override
    public final Object measure() {
        MeasuredItems measurable = this.measurable;
        int count = measurable.getCount();
        // The count is read at measure time, not at construction, so items added since then change
        // the adjusted constraints.
        LayoutConstraints adjusted = CommonUtils.shift(this.constraints, count);
        this.owner.performLayout(adjusted, measurable, this.offset, this.layoutDirection, this.maxLines, this.softWrap, this.scale, false);
        return UnitValue.INSTANCE;
    }
}
