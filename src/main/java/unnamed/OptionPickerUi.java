/*
 * Holds the state of an option picker: its kind, a list of entries and a selected key that may be
 * null. Equality, hashing and text come from all three fields.
 */
package unnamed;

import java.util.List;

public final class OptionPickerUi {
    public final OptionKind kind;
    public final List entries;
    public final String selectedKey;

    public OptionPickerUi(OptionKind kind, List entries, String selectedKey) {
        this.kind = kind;
        this.entries = entries;
        this.selectedKey = selectedKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionPickerUi)) {
            return false;
        }
        OptionPickerUi optionPickerUi = (OptionPickerUi) obj;
        // Kind is compared by identity, entries with List.equals, and selectedKey null-safely, so
        // two pickers with no selection are equal.
        return this.kind == optionPickerUi.kind && this.entries.equals(optionPickerUi.entries) && ObfuscatedStateHelpers.safeEquals(this.selectedKey, optionPickerUi.selectedKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = StringHelpers.hashStep(this.kind.hashCode() * 31, 31, this.entries);
        String key = this.selectedKey;
        // A null selected key adds 0, so a picker with no selection hashes the same as its kind
        // and entries alone.
        return hash + (key == null ? 0 : key.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OptionPickerUi(kind=" + this.kind + ", entries=" + this.entries + ", selectedKey=" + this.selectedKey + ")";
    }
}
