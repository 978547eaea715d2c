/*
 * Joins an iterable into one string with no element limit.
 */
package unnamed;

/** kotlin.collections joinToString (Iterable) with its $default mask. */
public final class ListText {
    private ListText() { }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        // Mask bit 0 picks the default separator ", ". A null prefix or postfix becomes empty,
        // limit -1 means no truncation, and a null transform uses each item's string form. For
        // example, [1, 2] with mask 1, prefix "(" and postfix ")" gives "(1, 2)".
        return kotlin.collections.CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", (kotlin.jvm.functions.Function1) transform);
    }
}
