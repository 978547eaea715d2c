/*
 * One shared instance; kotlinClass maps a Java Class to its KClass, the same call ClassLookup
 * makes.
 */
package unnamed;

/** Reflection.getOrCreateKotlinClass under the name the settings screen calls (FACTORY.kotlinClass). */
public final class ClassRefs {
    public static final ClassRefs FACTORY = new ClassRefs();

    private ClassRefs() { }

    public kotlin.reflect.KClass kotlinClass(Class type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }
}
