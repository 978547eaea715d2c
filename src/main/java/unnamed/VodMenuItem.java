/*
 * Holds one card-menu entry as three public final fields, set once by the constructor and never
 * changed afterwards; the class has no methods.
 */
package unnamed;

/** A card menu's entry: its label, its switch state (null: no switch) and the value onSelect receives. */
public final class VodMenuItem {
    public final String label;
    public final Boolean checked;
    public final Object value;

    public VodMenuItem(String label, Boolean checked, Object value) {
        this.label = label;
        this.checked = checked;
        this.value = value;
    }
}
