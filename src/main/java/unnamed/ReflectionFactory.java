/*
 * Offers one shared, stateless instance that maps a Java class to its Kotlin KClass.
 */
package unnamed;

/** kotlin.jvm.internal.Reflection's KClass lookup. */
public final class ReflectionFactory {
    public static final ReflectionFactory INSTANCE = new ReflectionFactory();

    private ReflectionFactory() {}

    public kotlin.reflect.KClass classFor(Class type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }
}
