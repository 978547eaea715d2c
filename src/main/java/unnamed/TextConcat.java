/*
 * concat joins its five parts in order, so ("Item(id=", 4, ", n=", 2, ")") gives "Item(id=4,
 * n=2)".
 */
package unnamed;

/** Kotlin's string templates of the data classes' toString under this decompiled name. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
