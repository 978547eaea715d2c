/*
 * Wraps a ClassId so it can serve as a map key or set member: equality, hash and text all come
 * from the wrapped id, and a holder equals only another holder.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** kotlin-reflect's class id, compared and printed as the id. */
public final class ClassDataHolder {
    public final ClassId classId;

    public ClassDataHolder(ClassId classId) {
        this.classId = classId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassDataHolder && classId.equals(((ClassDataHolder) other).classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }

    @Override
    public String toString() {
        return classId.toString();
    }
}
