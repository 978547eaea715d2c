/*
 * Forwards each d() call to the wrapped callback and returns its result unchanged.
 */
package unnamed;

/** The A/V menu's software-audio row: its click runs the callback. */
public final class ToggleClickLambda implements uf2 {
    private final uf2 callback;

    public ToggleClickLambda(uf2 callback) { this.callback = callback; }

    @Override
    public Object d() { return callback.d(); }
}
