/*
 * Lazy value held through a SoftReference: the first get runs the initializer and caches the
 * result, and once the garbage collector clears it the next get runs the initializer again.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftLazyValue
implements Provider3 {
    // Stands in for a cached null value.
    public static final TypedMarker nullMarker = new TypedMarker((byte) 3);
    public volatile SoftReference cached;
    public final Provider3 initializer;

    @Override
    public final Object get() {
        Object object = nullMarker;
        SoftReference softReference = this.cached;
        if (softReference != null) {
            Object refValue = softReference.get();
            if (refValue != null) {
                // The marker means the initializer returned null, so null is returned without
                // recomputing.
                if (refValue == object) {
                    return null;
                }
                return refValue;
            }
        }
        Object result = this.initializer.get();
        // No lock guards this field; two threads can both miss and both run the initializer, and
        // the later write wins.
        this.cached = new SoftReference<>(result != null ? result : object);
        return result;
    }

    public SoftLazyValue(Object object, Provider3 initializer) {
        if (initializer == null) {
            CoroutineErrors.fail("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            throw null;
        }
        this.cached = null;
        this.initializer = initializer;
        // A non-null seed counts as already computed; null leaves the cache empty so the first get
        // computes.
        if (object != null) {
            this.cached = new SoftReference<>(object);
        }
    }
}
