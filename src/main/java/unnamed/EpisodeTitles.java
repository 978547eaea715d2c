/*
 * Cleans episode titles so they do not repeat the series name or the season/episode code, and
 * builds a display label from the season and episode numbers plus any title that is left.
 * cleanTitle works in a fixed order: it strips a series-name prefix, then a leading code such as
 * S01E02 or 1x02 with the punctuation after it, then a code at the end. formatEpisodeLabel calls
 * it and falls back to the bare numbers when no useful title remains. Every pattern is compiled
 * once in the static block and shared by all calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public abstract class EpisodeTitles {
    public static final List<String> separators;
    public static final SyncKeyHolder episodePrefixPattern;
    public static final SyncKeyHolder seasonEpisodeCodePattern;
    public static final SyncKeyHolder episodeNumberPattern;
    public static final SyncKeyHolder seasonEpisodeTitlePattern;

    public static String cleanTitle(String seriesName, String title) {
        PatternMatch prefixMatch = null;
        String invoke;
        if (title != null) {
            invoke = HashUtils.trim(title).toString();
        } else {
            invoke = null;
        }
        if (invoke == null) {
            invoke = "";
        }
        // A null, empty or blank title returns an empty string at this point.
        if (invoke.length() == 0) {
            return "";
        }
        String candidate;
        if (seriesName != null) {
            candidate = HashUtils.trim(seriesName).toString();
        } else {
            candidate = null;
        }

        String stripped = invoke;
        // Separators are tried in list order, and the first one found after the series name wins.
        // For example, series "Show" with title "Show - S01E02 - Pilot" leaves "S01E02 - Pilot".
        if (candidate != null && candidate.length() != 0) {
            Iterator iterator = separators.iterator();
            while (iterator.hasNext()) {
                String prefix = StringOps.concat(candidate, (String) iterator.next());
                if (StringPrefixes.startsWith(invoke, prefix, true)) {
                    stripped = HashUtils.trimStart(HashUtils.drop(prefix.length(), invoke)).toString();
                    break;
                }
            }
        }

        boolean unchanged = ObfuscatedStateHelpers.safeEquals(stripped, invoke);
        boolean modified = !unchanged;
        // A bare series-name prefix is removed only when no separator matched, and only if the
        // rest is a code or starts with one. This way series "Show" does not cut "Showtime" down
        // to "time".
        if (unchanged) {
            String trimmed;
            if (seriesName != null) {
                trimmed = HashUtils.trim(seriesName).toString();
            } else {
                trimmed = null;
            }
            if (trimmed != null && trimmed.length() != 0 && StringPrefixes.startsWith(stripped, trimmed, true)) {
                String remainder = HashUtils.trimStart(HashUtils.drop(trimmed.length(), stripped)).toString();
                if (remainder.length() > 0
                        && (isSeasonEpisodeCode(remainder) || episodePrefixPattern.pattern.matcher(remainder).find())) {
                    stripped = remainder;
                    modified = true;
                }
            }
        }

        // A leading code is removed together with any spaces, dashes, colons or dots after it, so
        // "S01E02 - Pilot" becomes "Pilot".
        Matcher matcher = episodePrefixPattern.pattern.matcher(stripped);
        if (matcher.find(0)) {
            prefixMatch = new PatternMatch(matcher, stripped);
        }
        String withoutCode;
        if (prefixMatch == null) {
            withoutCode = stripped;
        } else {
            String code = prefixMatch.matcher.group();
            withoutCode = HashUtils.trimStart(HashUtils.drop(code.length(), stripped)).toString();
        }
        if (!ObfuscatedStateHelpers.safeEquals(withoutCode, stripped)) {
            stripped = withoutCode;
            modified = true;
        }

        PatternMatch titleMatch = seasonEpisodeTitlePattern.find(stripped);
        if (titleMatch != null) {
            String code = (String) ((GroupValues) titleMatch.groupValues()).get(2);
            // The title pattern is anchored at the end, so the code always closes the string and
            // starts at length minus code length. For "Pilot S01E02" that is 12 - 6 = 6, which
            // gives before = "Pilot".
            int codeStart = stripped.length() - code.length();
            String before = HashUtils.trimEnd(HashUtils.trimEndChars(
                    HashUtils.trimEnd(stripped.substring(0, codeStart)).toString(),
                    '-', '\u2013', '\u2014', ':', '.', ' ')).toString();
            // When the code is fused to a letter or digit, a single word is dropped: "PilotS01E02"
            // gives "". Text with a space is kept: "Great PilotS01E02" gives "Great Pilot". An
            // empty before always gives an empty result.
            boolean glued = codeStart > 0 && Character.isLetterOrDigit(stripped.charAt(codeStart - 1));
            String result = "";
            if (before.length() != 0) {
                if (glued) {
                    // A code glued to the preceding word keeps that text only when it holds a whitespace
                    for (int i = 0; i < before.length(); i++) {
                        if (CoroutineScopes.isWhitespace(before.charAt(i))) {
                            result = before;
                            break;
                        }
                    }
                } else {
                    result = before;
                }
            }
            stripped = result;
            modified = true;
        }

        // If no step changed anything, the trimmed original title is returned.
        if (modified) {
            return stripped;
        }
        return invoke;
    }

    public static String formatEpisodeLabel(int season, int episodeNum, String seriesName, String title) {
        String cleaned = cleanTitle(seriesName, title);
        // A cleaned title that is empty, just a code like 1x02, or exactly "Episode 7" would only
        // repeat the numbers. In that case the label holds the season and episode pair alone.
        if (cleaned.length() != 0 && !isSeasonEpisodeCode(cleaned) && !isEpisodeNumberCode(cleaned)) {
            return SqlBuilderFactory.builderOfPair("S", season, " E", episodeNum, " \u00b7 ").append(cleaned).toString();
        } else {
            return SqlBuilderFactory.formatPair(season, episodeNum, "S", " E");
        }
    }

    public static boolean isSeasonEpisodeCode(String label) {
        // The label is trimmed before matching because the pattern is anchored at both ends.
        label = HashUtils.trim(label).toString();
        return seasonEpisodeCodePattern.matches(label);
    }

    public static boolean isEpisodeNumberCode(String label) {
        label = HashUtils.trim(label).toString();
        return episodeNumberPattern.matches(label);
    }

    static {
        separators = ObfuscatedStateHelpers.asNonEmptyList(new String[]{" - ", ": ", " " + '\u2013' + ' ', " " + '\u2014' + ' '});
        // A code is S or s with one or two season digits, an optional space, then E or e with up
        // to three episode digits, or a form like 1x02. The \b stops "S01E02x" from counting as a
        // prefix.
        episodePrefixPattern = new SyncKeyHolder("^(?:[Ss]\\d{1,2}\\s?[Ee]\\d{1,3}|\\d{1,2}[xX]\\d{1,3})\\b[\\s\\-" + '\u2013' + '\u2014' + ":.]*");
        seasonEpisodeTitlePattern = new SyncKeyHolder("^(.*?)([Ss]\\d{1,2}\\s?[Ee]\\d{1,3}|\\d{1,2}[xX]\\d{1,3})$");
        seasonEpisodeCodePattern = new SyncKeyHolder("^(?:[Ss]\\d{1,2}\\s?[Ee]\\d{1,3}|\\d{1,2}[xX]\\d{1,3})$");
        // Only the exact, case-sensitive word "Episode" followed by a space and digits counts.
        episodeNumberPattern = new SyncKeyHolder("^Episode \\d+$");
    }
}
