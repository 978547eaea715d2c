/*
 * Holds one ComposeValue around Alignment.Companion, built once when the class loads.
 */
package unnamed;

/** Alignment.Companion (the inlined Box only touches it). */
public final class CompositionValues {
    public static final ComposeValue instance = new ComposeValue(androidx.compose.ui.Alignment.Companion);

    private CompositionValues() { }
}
