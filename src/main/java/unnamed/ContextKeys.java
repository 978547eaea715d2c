/*
 * Gathers small shared values and forwards: Compose's rectangle shape wrapped in ComposeValue
 * under two field spellings, a call into the connection dialog's info row, and a factory for
 * MutableState.
 */
package unnamed;

/** RectangleShape under this name.
 * Also: kotlinx.coroutines' MutableStateFlow(value).
 */
public final class ContextKeys {
    public static final ComposeValue RECTANGLE = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
    public static final ComposeValue rectangle = new ComposeValue(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    private ContextKeys() { }

    /** The connection detail dialog's label/value line (ConnectionInfoRow). */
    public static void infoRow(String label, String value, Object composer, int changed) {
        // The untyped composer is passed through Composer.unwrap before the composable receives
        // it.
        ConnectionStateKt.ConnectionInfoRow(label, value, Composer.unwrap(composer), 0);
    }

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }
}
