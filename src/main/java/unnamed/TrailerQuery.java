/*
 * Turns a media title and an optional year into a video search results URL for its trailer. The
 * trimmed title goes through a fixed order of regex steps: a short leading code prefix, bracketed
 * text, parenthesized text, then pipe-delimited tags. It is then split on whitespace and quality
 * tokens are dropped, after which the year, if any, and the word trailer are appended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TrailerQuery {
    /**
     * A prefix of 2 to 4 letters followed by a dash or colon, such as "EN - " or "UK:".
     */
    public static final SyncKeyHolder PREFIX_PATTERN = new SyncKeyHolder("^[A-Za-z]{2,4}\\s*[-:]\\s*");
    public static final SyncKeyHolder BRACKET_PATTERN = new SyncKeyHolder("\\[[^\\]]*\\]");
    public static final SyncKeyHolder PARENTHESES_PATTERN = new SyncKeyHolder("\\(([^)]*)\\)");
    /**
     * A 2 to 4 character tag between pipes, such as "| HD |".
     */
    public static final SyncKeyHolder CHANNEL_PATTERN = new SyncKeyHolder("\\|\\s*[A-Za-z0-9]{2,4}\\s*\\|");
    /**
     * Matched against single words only: resolution, codec and frame-rate tags such as 1080p, x265
     * or 60fps.
     */
    public static final SyncKeyHolder QUALITY_PATTERN = new SyncKeyHolder(
            "^(8k|4k|uhd|fullhd|fhd|hd|sd|hq|lq|hevc|h\\.?26[45]|x26[45]|\\d{3,4}p|\\d+fps)$", 0);

    public static String buildSearchUrl(String title, Integer year) {
        title.getClass();
        String trimmed = StringSplitter.trim(title).toString();
        String withoutPrefix = StringSplitter.trim(PREFIX_PATTERN.replace(trimmed, "")).toString();
        String withoutBrackets = BRACKET_PATTERN.replace(withoutPrefix, " ");
        SortKey sortKey = new SortKey((byte) 2);
        // Parenthesized groups are rewritten through sortKey instead of being replaced with a
        // fixed string.
        String withoutParentheses = PARENTHESES_PATTERN.replaceMatches(withoutBrackets, sortKey);
        CharSequence cleaned = CHANNEL_PATTERN.replace(withoutParentheses, " ");
        Pattern patternCompile = Pattern.compile("\\s+");
        patternCompile.getClass();
        int start = 0;
        StringSplitter.requireNonNegative(0);
        Matcher matcher = patternCompile.matcher(cleaned);
        Iterable words;
        // With no whitespace at all, the cleaned text stays as one word.
        if (!matcher.find()) {
            words = ObfuscatedStateHelpers.singletonListOf(cleaned.toString());
        } else {
            // Split on runs of whitespace.
            ArrayList pieces = new ArrayList(10);
            do {
                pieces.add(cleaned.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            pieces.add(cleaned.subSequence(start, cleaned.length()).toString());
            words = pieces;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : words) {
            String word = (String) obj;
            // Empty pieces, which come from leading or trailing whitespace, are dropped along with
            // quality tags.
            if (word.length() > 0 && !QUALITY_PATTERN.matches(word)) {
                arrayList.add(obj);
            }
        }
        String query = ChunkUtil.joinToString(arrayList, " ", null, null, null, 62);
        // If cleaning removed every word, the trimmed original title is used instead.
        if (query.length() == 0) {
            query = StringSplitter.trim(title).toString();
        }
        // For example "UK: Heat [Remaster] 1080p" with year 1995 becomes "Heat" after the regex
        // steps and the quality filter, giving "Heat 1995 trailer".
        if (year != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(query);
            sb2.append(' ');
            sb2.append(year);
            sb2.append(" trailer");
            query = sb2.toString();
        } else {
            query = query.concat(" trailer");
        }
        UrlBuilder urlBuilderFromString = UrlBuilder.fromString("https://www.youtube.com/results");
        // The finished query goes into the search_query parameter of the results page URL.
        urlBuilderFromString.queryParams.put("search_query", query);
        return urlBuilderFromString.build();
    }
}
