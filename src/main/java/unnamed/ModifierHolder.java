/*
 * Holds a single ModifierValue that only its constructor sets.
 */
package unnamed;

public final class ModifierHolder {
    public final ModifierValue value;

    public ModifierHolder(ModifierValue value) {
        this.value = value;
    }
}
