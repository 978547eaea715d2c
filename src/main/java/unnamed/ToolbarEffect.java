/*
 * Builds the dispose handler for the toolbar effect; the scope argument is not read.
 */
package unnamed;

/** The DisposableEffect body of PlatformTextToolbarProvider. */
public final class ToolbarEffect implements UnaryCallback {
    public final PlatformToolbarHolder toolbar;

    public ToolbarEffect(PlatformToolbarHolder toolbar, byte kind) { this.toolbar = toolbar; }

    /** DisposableEffect(toolbar): hides the toolbar when it leaves composition. */
    @Override
    public Object invoke(Object scope) {
        // A method reference, bound now to this toolbar, serves as the DisposableEffectResult's
        // dispose.
        return (androidx.compose.runtime.DisposableEffectResult) toolbar::hide;
    }
}
