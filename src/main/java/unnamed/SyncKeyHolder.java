/*
 * Wraps one compiled Kotlin Regex together with its java.util.regex.Pattern. matches and the
 * replace methods go through the Regex, while find goes through the Pattern so that the caller
 * receives the live Matcher. findAll walks the Regex lazily.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Kotlin's Regex as the files name it; {@code pattern} is its compiled java.util.regex.Pattern.
 * The (pattern, int) form takes a RegexOption by ordinal (0 = IGNORE_CASE).
 */
public final class SyncKeyHolder {
    public final Regex regex;
    public final Pattern pattern;

    public SyncKeyHolder(String pattern) {
        this(new Regex(pattern));
    }

    public SyncKeyHolder(String pattern, int option) {
        // An option index outside RegexOption's range throws ArrayIndexOutOfBoundsException before
        // any Regex is built.
        this(new Regex(pattern, RegexOption.values()[option]));
    }

    private SyncKeyHolder(Regex regex) {
        this.regex = regex;
        // pattern is derived from regex once, so both fields always describe the same expression
        // and flags.
        this.pattern = regex.toPattern();
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** Regex.replace(input, transform): each match is replaced by what transform returns. */
    public String replaceWith(CharSequence input, Function1 transform) {
        // The transforms (MultiFunction kinds 28, 29) read each match as a RegexMatch.
        return regex.replace(input, match -> (CharSequence) transform.invoke(new RegexMatch(match)));
    }

    /** Regex.replace(input, transform) with a transform of the RegexMatch (TrailerQuery's SortKey). */
    public String replaceMatches(CharSequence input, Function1 transform) { return replaceWith(input, transform); }

    /** Regex.find(input): the first match, or null. */
    public PatternMatch find(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        // The Matcher is already positioned on the first match when PatternMatch receives it; no
        // match gives null.
        return matcher.find() ? new PatternMatch(matcher, input) : null;
    }

    public static Sequence findAll(SyncKeyHolder holder, CharSequence input) {
        // Searching starts at index 0, and the Sequence is lazy, so matching happens only as the
        // sequence is iterated.
        return holder.regex.findAll(input, 0);
    }
}
