@file:JvmName("AppUtils")
@file:JvmMultifileClass

package unnamed

import java.util.Collections

/*
 * A part of the AppUtils facade the Java code calls (AppUtils.xxx). AppUtils.kt (not compiled yet)
 * joins the same facade with these two file annotations; its toImmutableMap is this function under
 * the name the Kotlin side uses.
 */

/** A read-only copy of [map]: the shared empty or singleton map for sizes 0 and 1, else an unmodifiable copy. */
fun toUnmodifiableMap(map: Map<Any?, Any?>): Map<Any?, Any?> = when (map.size) {
    0 -> emptyMap()
    1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
    else -> Collections.unmodifiableMap(LinkedHashMap(map))
}
