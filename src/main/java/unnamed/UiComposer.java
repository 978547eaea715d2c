/*
 * Adds a package-private constructor that hands the real Compose Composer up to yh2.
 */
package unnamed;

/** Level of the Composer bridge chain (see {@link Composer}); adds no members of its own. */
public abstract class UiComposer extends yh2 {
    UiComposer(androidx.compose.runtime.Composer real) { super(real); }
}
