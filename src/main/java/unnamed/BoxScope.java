/*
 * Implemented by BoxScopeInstance, whose align returns a new Modifier2 on each call.
 */
package unnamed;

/** Compose's BoxScope as a box's content receives it: align(alignment) on the empty modifier ({@link BoxScopeInstance} is the box's one scope). */
public interface BoxScope {
    Modifier2 align(Object alignment);
}
