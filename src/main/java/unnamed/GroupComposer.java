/*
 * Passes the real composer up to ComposerHandle unchanged; its constructor is package-private.
 */
package unnamed;

/** Level of the Composer bridge chain (see {@link Composer}); adds no members of its own. */
public abstract class GroupComposer extends ComposerHandle {
    GroupComposer(androidx.compose.runtime.Composer real) { super(real); }
}
