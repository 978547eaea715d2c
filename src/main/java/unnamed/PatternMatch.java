/*
 * Pairs a regex Matcher with the input it ran on, storing both as passed, and builds group values
 * from that matcher on request.
 */
package unnamed;

import java.util.regex.Matcher;

/** One match of a SyncKeyHolder (Kotlin's MatcherMatchResult): the matcher and the text it ran on. */
public final class PatternMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public PatternMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /** MatchResult.groupValues: group 0 (the whole match) first, an unmatched group as "". */
    public GroupValues groupValues() {
        // Returns a new GroupValues over the same matcher on every call.
        return new GroupValues(matcher);
    }
}
