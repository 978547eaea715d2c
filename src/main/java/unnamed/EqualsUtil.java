/*
 * safeEquals is the same null-safe comparison and takes any two objects, not only strings.
 */
package unnamed;

/** Kotlin's Intrinsics.areEqual (null-safe equals) under this decompiled name. */
public final class EqualsUtil {
    private EqualsUtil() { }

    public static boolean safeEquals(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
