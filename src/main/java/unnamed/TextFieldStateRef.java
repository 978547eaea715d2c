package unnamed;

/** Foundation's TextLayoutState: the text layout's coordinates (its layout result is main's LayoutInfo). */
public interface TextFieldStateRef {
    TextLayoutHandle getTextLayout();
}
