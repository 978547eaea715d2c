package unnamed;

/** A text field's TextLayoutResult holder: its layout. */
public final class LayoutInfo {
    public final SearchIndexRecord layout;

    public LayoutInfo(SearchIndexRecord layout) { this.layout = layout; }
}
