/*
 * Raises Kotlin's uninitialized-property exception for the given name; this call always throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's runtime checks. */
public final class RuntimeChecks {
    private RuntimeChecks() {}

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
