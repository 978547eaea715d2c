/*
 * A read-only view of a text layout: its layout result and the coordinates that map window
 * positions into it.
 */
package unnamed;

/** Foundation's TextLayoutState: the layout result (main's LayoutInfo) and the text layout's coordinates. */
public interface TextFieldStateRef {
    LayoutInfo getLayoutResult();

    TextLayoutHandle getTextLayout();
}
