/*
 * Joins two strings. A null argument becomes the text null, as Java concatenation does.
 */
package unnamed;

/** String concatenation under the name the files call it by. */
public final class StringOps {
    private StringOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
