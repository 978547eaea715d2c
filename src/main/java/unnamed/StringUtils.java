/*
 * Appends an int after a string, with the int as the first parameter: join(4, "ch") gives "ch4".
 */
package unnamed;

/** String concatenation R8 outlined. */
public final class StringUtils {
    private StringUtils() {
    }

    /** text followed by the digit ("12" and 3 give "123"). */
    public static String join(int digit, String text) { return text + digit; }
}
