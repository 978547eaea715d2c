/*
 * Null-aware equality: two nulls are equal, and otherwise first.equals(second) decides.
 */
package unnamed;

/** kotlin's Intrinsics.areEqual under this name. */
public final class StructureEncoder {
    private StructureEncoder() { }

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
