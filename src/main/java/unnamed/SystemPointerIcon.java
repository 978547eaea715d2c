/*
 * Immutable wrapper for one pointer icon type integer, stored exactly as given.
 */
package unnamed;

/** A system pointer icon by its android.view.PointerIcon type (Compose's AndroidPointerIconType). */
public final class SystemPointerIcon implements PointerType {
    public final int type;

    public SystemPointerIcon(int type) {
        this.type = type;
    }
}
