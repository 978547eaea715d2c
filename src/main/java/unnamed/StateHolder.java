/*
 * Read-only view of a style plus active, attached and focused flags.
 */
package unnamed;

public interface StateHolder extends StateBase {
    Style getStyle();
    boolean isActive();
    boolean isAttached();
    boolean isFocused();
}
