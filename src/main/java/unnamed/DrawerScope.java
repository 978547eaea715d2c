/*
 * Carries the drawer's DrawerValue to drawer content as one immutable field.
 */
package unnamed;

import androidx.tv.material3.DrawerValue;

/** The drawer content's second argument: the drawer's value (open or closed). */
public final class DrawerScope {
    public final DrawerValue value;

    public DrawerScope(DrawerValue value) { this.value = value; }
}
