/*
 * Marker interface that extends Action and declares no members of its own.
 */
package unnamed;

public interface ScopedAction extends Action {
}
