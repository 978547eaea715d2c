package unnamed;

/** RectangleShape under this name. */
public final class UiDefaults {
    public static final ComposeValue RectangleShape = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private UiDefaults() { }
}
