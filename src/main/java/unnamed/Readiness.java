/*
 * Exposes one boolean query; each implementer decides what counts as ready.
 */
package unnamed;

/** Something that reports whether it is ready (ValueConverter kind 1 negates it). */
public interface Readiness {
    boolean isReady();
}
