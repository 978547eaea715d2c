/*
 * Converts a Java Class to its Kotlin KClass; callers go through FACTORY, the single instance,
 * because the constructor is private.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Class -> KClass (kotlin.jvm.internal.Reflection). */
public final class OwnerHelpers {
    public static final OwnerHelpers FACTORY = new OwnerHelpers();

    private OwnerHelpers() { }

    public KClass kotlinClass(Class type) { return Reflection.getOrCreateKotlinClass(type); }
}
