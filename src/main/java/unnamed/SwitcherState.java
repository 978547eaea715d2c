package unnamed;

import java.util.List;

public final class SwitcherState {
    public final List names;
    public final Long activeId;

    public SwitcherState(List a, Long b) {
        this.names = a;
        this.activeId = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SwitcherState) {
                SwitcherState other = (SwitcherState) o;
                if (this.names.equals(other.names) && ObfuscatedStateHelpers.z(this.activeId, other.activeId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the names hash plus the id's hash, using 0 for a null id; an empty
        // list and a null id give 31 * 1 + 0 = 31.
        int result = this.names.hashCode() * 31;
        Long id = this.activeId;
        return result + (id == null ? 0 : id.hashCode());
    }

    @Override
    public final String toString() {
        return "SwitcherState(names=" + this.names + ", activeId=" + this.activeId + ")";
    }
}
