/*
 * Dialog event that carries a profile and whether deletion needs confirming. It has value
 * equality: two Edits are equal when their profiles are equal and confirmDelete matches.
 */
package unnamed;

public final class Edit implements DialogEvent {
    public final CacheEntry profile;
    public final boolean confirmDelete;

    public Edit(CacheEntry profile, boolean confirmDelete) {
        this.profile = profile;
        this.confirmDelete = confirmDelete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Edit) {
                Edit other = (Edit) o;
                if (profile.equals(other.profile) && confirmDelete == other.confirmDelete) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes profile's hash ×31 plus the boolean's hash, so the result uses exactly the two
        // fields that equals compares.
        int result = profile.hashCode() * 31;
        return Boolean.hashCode(confirmDelete) + result;
    }

    @Override
    public final String toString() {
        return "Edit(profile=" + profile + ", confirmDelete=" + confirmDelete + ")";
    }
}
