/*
 * Wraps a TypeProjection as a type constructor whose supertypes list is set after construction
 * through setSupertypes. getSupertypes fails with an uninitialized-property error until a list has
 * been stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class CapturedType implements TypeConstructor {
    public final TypeProjection projection;

    public final TypeProjection getProjection() {
        return projection;
    }

    public ArrayList supertypes;

    @Override
    public final List getSupertypes() {
        // Reading the field into a local means the null check and the return use the same value.
        ArrayList supertypes = this.supertypes;
        if (supertypes == null) {
            // always throws; the throw only ends the branch for the compiler
            RuntimeChecks.throwUninitializedProperty("supertypes");
            throw null;
        }
        return supertypes;
    }

    /**
     * The list is stored as given. Passing null puts the object back in the state where
     * getSupertypes fails.
     */
    public final void setSupertypes(ArrayList list) {
        this.supertypes = list;
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ")";
    }

    public CapturedType(TypeProjection typeProjection) {
        this.projection = typeProjection;
    }
}
