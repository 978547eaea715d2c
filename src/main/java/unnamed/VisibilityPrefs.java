/*
 * Immutable pair of sets, hidden and hideAll, compared and hashed by content.
 */
package unnamed;

import java.util.Set;

public final class VisibilityPrefs {
    public final Set hidden;
    public final Set hideAll;

    public VisibilityPrefs(Set hidden, Set hideAll) {
        this.hidden = hidden;
        this.hideAll = hideAll;
    }

    @Override
    public final String toString() {
        return "VisibilityPrefs(hidden=" + this.hidden + ", hideAll=" + this.hideAll + ")";
    }

    @Override
    public final int hashCode() {
        // Both sets must be non-null here, though equals accepts nulls through Equality.areEqual.
        return this.hidden.hashCode() * 31 + this.hideAll.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VisibilityPrefs)) {
            return false;
        }
        VisibilityPrefs visibilityPrefs = (VisibilityPrefs)object;
        // Set equality compares elements, so two sets of the same items are equal whatever their
        // implementation.
        if (!Equality.areEqual(this.hidden, visibilityPrefs.hidden)) return false;
        if (!Equality.areEqual(this.hideAll, visibilityPrefs.hideAll)) return false;
        return true;
    }
}
