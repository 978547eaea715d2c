/*
 * Exposes one shared factory that turns Java classes into Kotlin KClass objects by delegating to
 * kotlin.jvm.internal.Reflection.
 */
package unnamed;

/** Kotlin's Reflection.factory (private in kotlin.jvm.internal.Reflection) as the decompiled code reads it. */
public final class Reflection {
    private Reflection() { }

    public static final Factory FACTORY = new Factory();

    /** The same factory under the name NavHostContent reads. */
    public static final Factory a = FACTORY;

    public static final class Factory {
        /**
         * The factory keeps no state. Any caching of KClass objects is left to
         * kotlin.jvm.internal.Reflection, so both methods give the same object for a class.
         */
        public kotlin.reflect.KClass getOrCreateKotlinClass(Class<?> javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

        /** Same as getOrCreateKotlinClass. */
        public kotlin.reflect.KClass b(Class<?> javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
    }
}
