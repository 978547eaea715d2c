/*
 * Keeps only the matcher and not the input, and a() returns a new nf4 view on every call.
 */
package unnamed;

import java.util.regex.Matcher;

/** kotlin.text.MatcherMatchResult as the copies call it: a() = groupValues. */
public final class pf4 {
    private final Matcher matcher;

    public pf4(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
    }

    public nf4 a() { return new nf4(matcher); }
}
