/*
 * Wraps a Kotlin MatchResult. The whole matched text is copied once when the wrapper is built, but
 * the group values are rebuilt on every call.
 */
package unnamed;

/** One match of a SyncKeyHolder's Regex (Kotlin's MatchResult) as ReleaseTagParser and MultiFunction read it. */
public final class RegexMatch {
    public final kotlin.text.MatchResult result;
    /** The matched text (Matcher.group()). */
    public final MatchedText matcher;

    public RegexMatch(kotlin.text.MatchResult result) {
        this.result = result;
        this.matcher = new MatchedText(result.getValue());
    }

    /**
     * Each call builds a new MatchGroups around the result's group list. Index 0 holds the whole
     * match and the later indices follow the pattern's groups in order.
     */
    public MatchGroups groupValues() { return new MatchGroups(result.getGroupValues()); }

    public MatchGroups getGroupValues() { return groupValues(); }

    /** The whole match's text, as Matcher.group() gives it. */
    public static final class MatchedText {
        private final String value;

        MatchedText(String value) { this.value = value; }

        public String group() { return value; }
    }
}
