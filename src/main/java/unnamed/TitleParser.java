/*
 * Turns a raw channel or stream name into a ParsedName of search title, quality tag and channel
 * prefix. parse runs one fixed pipeline: it strips format characters, NFKD-decomposes, drops marks
 * and tatweel, and folds digits and special letters. It then lowercases, cuts a short leading
 * prefix, removes pipe tags and quality and resolution tokens, and joins the remaining
 * letter-and-digit words with single spaces. parseTitle, cleanTitle and normalizeTitle all go
 * through parse.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TitleParser {
    public static final Map replacements;
    public static final vg6 qualityPattern;
    public static final vg6 resolutionPattern;
    public static final vg6 prefixPattern;
    public static final vg6 pipeTagPattern;

    static {
        // Letters that NFKD leaves whole are mapped to plain forms, for example ß to ss and æ to
        // ae, and other letter variants are mapped to a base letter.
        vd5[] pairs = new vd5[25];
        pairs[0] = new vd5('\u0671', "\u0627");
        pairs[1] = new vd5('\u0649', "\u064a");
        pairs[2] = new vd5('\u06cc', "\u064a");
        pairs[3] = new vd5('\u06d0', "\u064a");
        pairs[4] = new vd5('\u0629', "\u0647");
        pairs[5] = new vd5('\u06c0', "\u0647");
        pairs[6] = new vd5('\u06c1', "\u0647");
        pairs[7] = new vd5('\u06be', "\u0647");
        pairs[8] = new vd5('\u06d5', "\u0647");
        pairs[9] = new vd5('\u06a9', "\u0643");
        pairs[10] = new vd5('\u00f8', "o");
        pairs[11] = new vd5('\u00d8', "o");
        pairs[12] = new vd5('\u0142', "l");
        pairs[13] = new vd5('\u0141', "l");
        pairs[14] = new vd5('\u0111', "d");
        pairs[15] = new vd5('\u0110', "d");
        pairs[16] = new vd5('\u00f0', "d");
        pairs[17] = new vd5('\u0127', "h");
        pairs[18] = new vd5('\u0131', "i");
        pairs[19] = new vd5('\u00df', "ss");
        pairs[20] = new vd5('\u00e6', "ae");
        pairs[21] = new vd5('\u00c6', "ae");
        pairs[22] = new vd5('\u0153', "oe");
        pairs[23] = new vd5('\u0152', "oe");
        pairs[24] = new vd5('\u00fe', "th");
        replacements = df4.o0(pairs);
        // A quality token counts only when no letter or digit touches it on either side, and it
        // may carry a trailing resolution, so "hd 1080p" matches as one token.
        qualityPattern = new vg6("(?<![a-z0-9])(8k|4k|uhd|full ?hd|fhd|hd|sd|hq|lq|hevc|h\\.?26[45]|x26[45]|\\d+\\s*fps)(?:\\s*(?:2160|1080|720|576|480)p?)?(?![a-z0-9])");
        resolutionPattern = new vg6("(?<![0-9])(2160|1080|720|576|480)p(?![a-z0-9])");
        // This is matched against lowercased text: two to four letters or digits at the start,
        // before a colon or pipe, e.g. "uk: news" gives the group uk.
        prefixPattern = new vg6("^\\s*([a-z0-9]{2,4})\\s*[:|]");
        pipeTagPattern = new vg6("\\|\\s*[a-z0-9]{2,4}\\s*\\|");
    }

    public static ParsedName parseTitle(String input) { return parse(input); }

    public static ParsedName parse(String input) {
        // A null input throws a NullPointerException here.
        input.getClass();
        StringBuilder visible = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (h58.D(ch) != fp0.FORMAT) {
                visible.append(ch);
            }
        }
        String decomposed = Normalizer.normalize(visible.toString(), Normalizer.Form.NFKD);
        decomposed.getClass();
        StringBuilder folded = new StringBuilder(decomposed.length());
        int length = decomposed.length();
        for (int i = 0; i < length; i++) {
            char ch = decomposed.charAt(i);
            // Drop combining marks and tatweel; fold digits and special letters to plain forms.
            if (h58.D(ch) != fp0.NON_SPACING_MARK && h58.D(ch) != fp0.ENCLOSING_MARK && ch != 1600) {
                // Any Unicode decimal digit becomes its ASCII form: U+0663 has digit value 3, and
                // 3 + 48 gives '3'.
                if (Character.isDigit(ch)) {
                    int digit = Character.digit((int) ch, 10);
                    if (digit < 0) {
                        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                    }
                    folded.append((char) (digit + 48));
                } else {
                    String replacement = (String) replacements.get(Character.valueOf(ch));
                    if (replacement != null) {
                        folded.append(replacement);
                    } else {
                        folded.append(ch);
                    }
                }
            }
        }
        String normalized = folded.toString();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device locale, so the lowercase ASCII
        // regexes match.
        String lowercase = normalized.toLowerCase(locale);
        lowercase.getClass();
        vg6 prefixRegex = prefixPattern;
        prefixRegex.getClass();
        Pattern pattern = prefixRegex.o;
        Matcher matcher = pattern.matcher(lowercase);
        matcher.getClass();
        pf4 result = null;
        if (matcher.find(0)) {
            result = new pf4(matcher, lowercase);
        }
        String channelPrefix = null;
        if (result != null) {
            String group = (String) ((nf4) result.a()).get(1);
            if (group != null) {
                // The prefix is returned uppercased, e.g. "UK". replaceFirst then swaps the whole
                // match, separator included, for a space, so "uk | news" continues as "  news".
                channelPrefix = group.toUpperCase(locale);
                channelPrefix.getClass();
            }
        }
        if (channelPrefix != null) {
            Matcher matcher2 = pattern.matcher(lowercase);
            matcher2.getClass();
            String replaceFirst = matcher2.replaceFirst(" ");
            replaceFirst.getClass();
            lowercase = replaceFirst;
        }
        String withoutTags = pipeTagPattern.f(lowercase, " ");
        te6 tagRef = new te6();
        // Quality tokens are removed before bare resolutions so that a "hd 1080p" pair is consumed
        // as one match. Both replacements go through eo0 callbacks that share tagRef, whose o
        // field becomes the ParsedName tag.
        String withoutQuality = qualityPattern.e(withoutTags, new eo0(tagRef, (byte) 0));
        vg6 resolutionRegex = resolutionPattern;
        String raw = resolutionRegex.e(withoutQuality, new eo0(tagRef, (byte) 1));
        ArrayList chars = new ArrayList(raw.length());
        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            char mapped = ' ';
            // Every character that is not a letter or digit, punctuation included, becomes a
            // space.
            if (Character.isLetterOrDigit(ch)) {
                mapped = ch;
            }
            chars.add(Character.valueOf(mapped));
        }
        Iterable parts = on7.g0(eu0.n1(chars, "", null, null, null, 62), new char[]{' '});
        ArrayList filtered = new ArrayList();
        for (Object element : parts) {
            // Splitting on single spaces leaves empty pieces between repeated spaces. Dropping
            // them and rejoining with one space collapses runs, e.g. "  sky  news " becomes "sky
            // news".
            if (((String) element).length() > 0) {
                filtered.add(element);
            }
        }
        String cleanTitle = eu0.n1(filtered, " ", null, null, null, 62);
        return new ParsedName(cleanTitle, (String) tagRef.o, channelPrefix);
    }

    public static String cleanTitle(String input) {
        input.getClass();
        // Returns only the title; the tag and prefix found by the parse are discarded.
        return parse(input).title;
    }

    /** The title a search indexes and compares (cleanTitle under the name its callers use). */
    public static String normalizeTitle(String input) {
        return cleanTitle(input);
    }
}
