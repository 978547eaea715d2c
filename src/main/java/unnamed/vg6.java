/*
 * Wraps a Kotlin Regex built once from pattern, and o exposes the matching java.util.regex Pattern
 * for code that needs the Java API.
 */
package unnamed;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

/** kotlin.text.Regex as the copies call it: o = its pattern, e = replace with a transform, f = replace with text. */
public final class vg6 {
    public final Pattern o;
    private final Regex regex;

    public vg6(String pattern) {
        regex = new Regex(pattern);
        o = regex.toPattern();
    }

    /**
     * Each match is replaced by transform's result; with eo0, for example, every marker becomes a
     * space.
     */
    public String e(CharSequence input, Function1<? super kotlin.text.MatchResult, ? extends CharSequence> transform) {
        return regex.replace(input, transform);
    }

    /**
     * replacement is a template: $1 inserts a group, so a literal $ or backslash must be escaped.
     */
    public String f(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
