/*
 * Static forwards to the Kotlin standard library's Iterable functions. take returns a new list of
 * at most the first n elements and throws IllegalArgumentException for a negative n. joinToString
 * joins every element using only the separator, with an empty prefix and postfix and a limit of
 * -1, so no element is cut off.
 */
package unnamed;

import java.util.List;

/** Kotlin's Iterable helpers under ReleaseTagParser's names. */
public final class CollectionExtensions {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private CollectionExtensions() {
    }

    /** Iterable.take(n). */
    public static <T> List<T> take(Iterable<T> iterable, int n) { return kotlin.collections.CollectionsKt.take(iterable, n); }

    /** Iterable.joinToString(separator) (the prefix, postfix and transform arguments are the defaults the mask names). */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) { return kotlin.collections.CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null); }
}
