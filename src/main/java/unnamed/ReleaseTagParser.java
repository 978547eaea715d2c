/*
 * Reads release tags out of a channel title and strips them from it. parseTags collects quality
 * tokens from plain words and bracket contents, and language tokens from |XX| marks, bracket
 * contents and parentheses. It keeps them in two insertion-ordered sets and returns at most four
 * tags. cleanTitle removes the same kinds of marks and words to leave the bare name. Both rely on
 * the shared patterns, and on normalizeQuality and isLanguageToken to judge single tokens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ReleaseTagParser {
    /** The cleaner as an object (the Live screen reads it into an unused local). */
    public static final Descriptor INSTANCE = new Descriptor() { };

    /** The tag patterns as one object (the archive dialog reads it into an unused local). */
    public static final TagPattern pattern = new TagPattern() { };

    /** The channel name without its release tags: {@link #cleanTitle}. */
    public static String format(String title) {
        return cleanTitle(title);
    }

    public static final SyncKeyHolder bracketPattern = new SyncKeyHolder("\\[([^\\]]*)\\]");
    public static final SyncKeyHolder parenthesisPattern = new SyncKeyHolder("\\(([^)]*)\\)");
    /**
     * Matches two to four ASCII letters between pipes, with optional spaces inside, and captures
     * the letters.
     */
    public static final SyncKeyHolder pipeLanguagePattern = new SyncKeyHolder("\\|\\s*([A-Za-z]{2,4})\\s*\\|");
    /**
     * Anchored at both ends, so only a whole token matches, never a quality word inside a longer
     * one.
     */
    public static final SyncKeyHolder qualityPattern = new SyncKeyHolder("^(8k|4k|uhd|fullhd|fhd|hd|sd|hq|lq|hevc|h\\.?26[45]|x26[45]|\\d{3,4}p|\\d+fps)$", 0);

    public static List parseTags(final String input) {
        // set holds normalized qualities and set2 holds upper-case languages; LinkedHashSet drops
        // repeats while keeping first-seen order, and that order decides which four tags survive.
        LinkedHashSet set = new LinkedHashSet();
        LinkedHashSet set2 = new LinkedHashSet();
        Pattern whitespace = Pattern.compile("\\s+");
        StringExtensions.requireNonNegativeLimit(0);
        Matcher matcher = whitespace.matcher(input);
        List words;
        // With no whitespace the whole input is one word; otherwise the pieces between whitespace
        // runs are collected, including an empty first piece when the input starts with
        // whitespace.
        if (!matcher.find()) {
            words = CommonUtils.listOf(input.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(input.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(input.subSequence(start, input.length()).toString());
            words = parts;
        }
        for (Object item : words) {
            String str = (String) item;
            // Leading and trailing commas, dots and underscores are stripped, so "hd," still
            // matches; a word like "[fhd," keeps its bracket and is left to the bracket pass.
            String token = StringExtensions.trimChars(StringExtensions.trim(str).toString(), ',', '.', '_');
            if (qualityPattern.matches(token))
                set.add(normalizeQuality(token));
        }

        MatchIterator it = new MatchIterator(SyncKeyHolder.findAll(pipeLanguagePattern, input));
        while (it.hasNext()) {
            String lang = StringExtensions.trim((String) ((MatchGroups) ((RegexMatch) it.next()).getGroupValues()).get(1)).toString();
            if (lang.length() > 0) {
                String langUpper = lang.toUpperCase(Locale.ROOT);
                set2.add(langUpper);
            }
        }

        MatchIterator bracketIt = new MatchIterator(SyncKeyHolder.findAll(bracketPattern, input));
        while (bracketIt.hasNext()) {
            String inside = (String) ((MatchGroups) ((RegexMatch) bracketIt.next()).getGroupValues()).get(1);
            // Bracket contents split on any run of whitespace, commas, pipes or slashes, so "fhd,
            // en" gives fhd and en.
            Pattern separators = Pattern.compile("[\\s,|/]+");
            StringExtensions.requireNonNegativeLimit(0);
            Matcher insideMatcher = separators.matcher(inside);
            List items;
            if (!insideMatcher.find()) {
                items = CommonUtils.listOf(inside.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                int start = 0;
                do {
                    parts.add(inside.subSequence(start, insideMatcher.start()).toString());
                    start = insideMatcher.end();
                } while (insideMatcher.find());
                parts.add(inside.subSequence(start, inside.length()).toString());
                items = parts;
            }
            for (Object item : items) {
                String item2 = (String) item;
                String token = StringExtensions.trimChars(StringExtensions.trim(item2).toString(), '.', '_');
                if (token.length() != 0) {
                    // tokens made only of digits are skipped
                    boolean onlyDigits = true;
                    for (int i = 0; i < token.length(); i++) {
                        if (!Character.isDigit(token.charAt(i))) {
                            onlyDigits = false;
                            break;
                        }
                    }

                    if (onlyDigits)
                        continue;

                    // Quality is checked first, so a short token such as hd, which is also two to
                    // four letters, is counted only as a quality.
                    if (qualityPattern.matches(token)) {
                        set.add(normalizeQuality(token));
                        continue;
                    }

                    if (isLanguageToken(token)) {
                        String tUpper = token.toUpperCase(Locale.ROOT);
                        set2.add(tUpper);
                    }
                }
            }
        }

        it = new MatchIterator(SyncKeyHolder.findAll(parenthesisPattern, input));
        while (it.hasNext()) {
            String item2 = StringExtensions.trim((String) ((MatchGroups) ((RegexMatch) it.next()).getGroupValues()).get(1)).toString();
            // A parenthesis counts only when its whole trimmed content is one language token, so
            // (en) gives EN.
            if (item2.length() > 0 && isLanguageToken(item2) && !StringExtensions.contains(item2, ' ')) {
                String itTrimUpper = item2.toUpperCase(Locale.ROOT);
                set2.add(itTrimUpper);
            }
        }

        // Worked example: "Sport hd |de| [fhd, en]" yields the qualities HD and FHD and the
        // languages DE and EN, joined into [HD, FHD, DE, EN]; any tag past the fourth is dropped.
        return CollectionExtensions.take(SetExtensions.plus(set, set2), 4);
    }

    public static String cleanTitle(final String title) {
        // Entfernt |XX|-Tags sowie Quality-Tokens wie HD/FHD/UHD
        String noPipeTags = pipeLanguagePattern.replace(title, " ");
        // Pipe language tags have just been replaced by a space, which keeps the neighbouring
        // words apart; bracket groups and then parenthesis groups are rewritten by the given
        // functions.
        String noBrackets = bracketPattern.replaceWith(noPipeTags, new MultiFunction((byte) 28));
        CharSequence noParens = parenthesisPattern.replaceWith(noBrackets, new MultiFunction((byte) 29));
        Pattern whitespace = Pattern.compile("\\s+");
        int start = 0;
        StringExtensions.requireNonNegativeLimit(0);
        Matcher matcher = whitespace.matcher(noParens);
        Iterable words;
        if (!matcher.find()) {
            words = CommonUtils.listOf(noParens.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(noParens.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(noParens.subSequence(start, noParens.length()).toString());
            words = parts;
        }
        ArrayList collection = new ArrayList(IterableHelpers.collectionSizeOrDefault(words, 10));
        for (Object item : words) {
            collection.add(StringExtensions.trimChars(StringExtensions.trim((String) item).toString(), ',', '.', '_'));
        }

        ArrayList destination = new ArrayList();
        for (Object element : collection) {
            String word = (String) element;
            // Empty pieces left by repeated separators are dropped, and so is every quality word.
            if (word.length() > 0 && !qualityPattern.matches(word))
                destination.add(element);
        }

        String raw = StringExtensions.trim(CollectionExtensions.joinToString(destination, " ", null, null, null, 62)).toString();
        // Leftover dashes, pipes and colons at either end are trimmed after joining, so "Sport -"
        // becomes "Sport".
        String stripped = StringExtensions.trim(StringExtensions.trimChars(raw, '-', '|', ':', '\u2013', '\u2014')).toString();
        // If nothing is left, as with a title made only of tags such as "hd |de|", the trimmed
        // original title is returned instead of an empty name.
        String finalCleaned = stripped.length() == 0 ? StringExtensions.trim(title).toString() : stripped;
        return finalCleaned;
    }

    public static String normalizeQuality(final String token) {
        // Upper-cases the token, removes its dots and maps FULLHD to FHD, so "h.265" becomes
        // "H265" and "fullhd" becomes "FHD".
        return TextReplacer.replace(token.toUpperCase(Locale.ROOT), ".", "").equals("FULLHD") ? "FHD" : TextReplacer.replace(token.toUpperCase(Locale.ROOT), ".", "");
    }

    public static boolean isLanguageToken(final String token) {
        String trimmed = StringExtensions.trim(token).toString();
        // multi and dual are accepted up front; any other token must be 2 to 4 characters that
        // Character.isLetter accepts, so "en" passes while "e1" and "engl1" fail.
        if (TextReplacer.equals(trimmed, "multi", true) || TextReplacer.equals(trimmed, "dual", true))
            return true;

        if (trimmed.length() >= 2 && trimmed.length() < 5) {
            boolean onlyLetters = true;
            for (int i = 0; i < trimmed.length(); i++) {
                if (!Character.isLetter(trimmed.charAt(i))) {
                    onlyLetters = false;
                    break;
                }
            }

            return onlyLetters;
        } else {
            return false;
        }
    }
}
