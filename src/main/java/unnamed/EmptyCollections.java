/*
 * Exposes Kotlin's shared empty map through one static field that Java code reads directly.
 */
package unnamed;

import java.util.Map;

/** Kotlin's empty collections under the name the Java code uses. */
public final class EmptyCollections {
    public static final Map<Object, Object> EMPTY_MAP = kotlin.collections.MapsKt.emptyMap();

    private EmptyCollections() {
    }
}
