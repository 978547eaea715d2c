/*
 * A single shared instance whose kotlinClass returns the KClass for a Java class through the
 * Kotlin runtime.
 */
package unnamed;

/** kotlin.jvm.internal.Reflection (getOrCreateKotlinClass) under this name. */
public final class ClassLookup {
    public static final ClassLookup instance = new ClassLookup();

    private ClassLookup() { }

    public kotlin.reflect.KClass kotlinClass(Class type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }
}
