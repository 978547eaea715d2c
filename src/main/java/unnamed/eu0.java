/*
 * Static helper so Java callers can reach Kotlin's joinToString while passing null for prefix or
 * postfix.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's collection extensions under this decompiled name. */
public final class eu0 {
    private eu0() {
    }

    /** Iterable.joinToString(separator, prefix, postfix, transform) with the Kotlin default mask (prefix/postfix default to ""). */
    public static String n1(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // Null prefix or postfix becomes an empty string, and limit -1 means no truncation, so the
        // "..." marker is never appended.
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
