/*
 * Immutable triple linking a Java class to its read-only and mutable Kotlin counterparts; it is
 * compared, hashed and printed by all three fields.
 */
package unnamed;

public final class PlatformMutabilityMapping {
    public final ClassDataHolder javaClass;
    public final ClassDataHolder kotlinReadOnly;
    public final ClassDataHolder kotlinMutable;

    public PlatformMutabilityMapping(ClassDataHolder javaClass, ClassDataHolder kotlinReadOnly, ClassDataHolder kotlinMutable) {
        this.javaClass = javaClass;
        this.kotlinReadOnly = kotlinReadOnly;
        this.kotlinMutable = kotlinMutable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlatformMutabilityMapping)) return false;

            PlatformMutabilityMapping that = (PlatformMutabilityMapping) other;
            // All three fields must be non-null, since equals is called on each one directly.
            return this.javaClass.equals(that.javaClass) && this.kotlinReadOnly.equals(that.kotlinReadOnly) && this.kotlinMutable.equals(that.kotlinMutable);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (javaClass * 31 + kotlinReadOnly) * 31 + kotlinMutable; for
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlatformMutabilityMapping(javaClass=");
        builder.append(this.javaClass);
        builder.append(", kotlinReadOnly=");
        builder.append(this.kotlinReadOnly);
        builder.append(", kotlinMutable=");
        builder.append(this.kotlinMutable);
        builder.append(')');
        return builder.toString();
    }
}
