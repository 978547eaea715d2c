/*
 * Decides, token by token, whether a bracketed title piece counts as a tag, using
 * ReleaseTagParser's quality pattern and language check; aliases holds extra spellings.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

/**
 * Which bracket and parenthesis tokens of a release title are tags (ReleaseTagParser.cleanTitle
 * drops a group holding one): the quality and language tokens parseTags collects. The tokens come
 * with dots as underscores, so the dotted codec names are listed under that spelling.
 */
public final class TokenFilter {
    private TokenFilter() {
    }

    /** Tag spellings the patterns don't match once dots became underscores ("h.264" as "h_264"), any case. */
    public static final Set<String> aliases = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    static {
        // The set compares ignoring case, so contains("H_264") is true for this entry.
        aliases.add("h_264");
        aliases.add("h_265");
    }

    /** A quality token, or a language token that is not a number (parseTags' rules). */
    public static boolean isKnown(String token) {
        // An all-digit token skips the language check. An empty token also counts as all digits,
        // since allMatch is true on no characters, so only qualityPattern can accept it.
        return ReleaseTagParser.qualityPattern.matches(token) || (!token.chars().allMatch(Character::isDigit) && ReleaseTagParser.isLanguageToken(token));
    }
}
