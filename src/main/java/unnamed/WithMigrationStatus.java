/*
 * An immutable pair of a qualifier and a warning-only flag, with value-based equals, hashCode and
 * toString and a bit-masked copy.
 */
package unnamed;

public final class WithMigrationStatus {
    public final Object qualifier;
    public final boolean isForWarningOnly;

    public WithMigrationStatus(Object obj, boolean z) {
        this.qualifier = obj;
        this.isForWarningOnly = z;
    }

    /**
     * Each set bit in i keeps the source's field and ignores the passed one: bit 1 for the
     * qualifier, bit 2 for the flag. For example, copy(s, q, true, 1) keeps s's qualifier and sets
     * the flag to true, while i = 0 uses both passed values.
     */
    public static WithMigrationStatus copy(WithMigrationStatus withMigrationStatus, Object obj, boolean z, int i) {
        Object obj2 = (i & 1) != 0 ? withMigrationStatus.qualifier : obj;
        boolean z2 = (i & 2) != 0 ? withMigrationStatus.isForWarningOnly : z;
        withMigrationStatus.getClass();
        return new WithMigrationStatus(obj2, z2);
    }

    public final boolean isForWarningOnly() {
        return this.isForWarningOnly;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithMigrationStatus)) {
            return false;
        }
        WithMigrationStatus withMigrationStatus = (WithMigrationStatus) obj;
        if (!y73.z(this.qualifier, withMigrationStatus.qualifier)) {
            return false;
        }
        return this.isForWarningOnly == withMigrationStatus.isForWarningOnly;
    }

    public final int hashCode() {
        Object obj = this.qualifier;
        // A null qualifier contributes 0, and the result is the qualifier hash times 31 plus the
        // flag's boolean hash.
        int hashCode = obj == null ? 0 : obj.hashCode();
        int i2 = hashCode * 31;
        return Boolean.hashCode(this.isForWarningOnly) + i2;
    }

    public final String toString() {
        return "WithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }
}
