/*
 * Holds a TypeRef and its Java-type computation as two final fields set by the constructor;
 * nothing here runs or caches that computation.
 */
package unnamed;

/** kotlin-reflect's KTypeImpl: a KotlinType and its lazily computed Java type. */
public final class KotlinTypeHolder {
    /** createType's default for the arguments' types when the projection has none. */
    public static final Object DEFAULT = null;

    public final TypeRef type;
    public final Object computeJavaType;

    public KotlinTypeHolder(TypeRef type, Object computeJavaType) {
        this.type = type;
        this.computeJavaType = computeJavaType;
    }
}
