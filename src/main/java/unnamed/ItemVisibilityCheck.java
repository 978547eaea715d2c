/*
 * Reports whether one item is visible by asking the lazy list layout if it can scroll beyond the
 * interval held in the file reference, at the stored index. The reference's value is read fresh on
 * each call.
 */
package unnamed;

public final class ItemVisibilityCheck implements VisibilityCheck {
    public final LazyListLayout provider;
    public final FileRef itemRef;
    public final int index;

    public ItemVisibilityCheck(LazyListLayout lazyListLayout, FileRef fileRef, int i) {
        this.provider = lazyListLayout;
        this.itemRef = fileRef;
        this.index = i;
    }

    @Override
    public final boolean isVisible() {
        return this.provider.canScrollBeyondBounds((LayoutInterval) this.itemRef.value, this.index);
    }
}
