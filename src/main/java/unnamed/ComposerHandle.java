/*
 * Passes the real runtime composer up the bridge chain; only classes in this package can call its
 * constructor.
 */
package unnamed;

/** Level of the Composer bridge chain (see {@link Composer}); adds no members of its own. */
public abstract class ComposerHandle extends UiComposer {
    ComposerHandle(androidx.compose.runtime.Composer real) { super(real); }
}
