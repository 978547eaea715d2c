/*
 * Declares no members, so every q63 method keeps the interface's own behavior.
 */
package unnamed;

public final class NoOpListener implements q63 {}
