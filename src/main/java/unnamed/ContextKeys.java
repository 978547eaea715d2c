package unnamed;

/** RectangleShape under this name.
 * Also: kotlinx.coroutines' MutableStateFlow(value).
 */
public final class ContextKeys {
    public static final ComposeValue RECTANGLE = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    public static final ComposeValue rectangle = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private ContextKeys() { }

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }
}
