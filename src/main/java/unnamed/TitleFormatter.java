/*
 * Forwards to ReleaseTagParser.cleanTitle unchanged, so both always return the same string for a
 * given title.
 */
package unnamed;

/** The display title of a channel or programme name (release tags stripped; see {@link ReleaseTagParser#cleanTitle}). */
public final class TitleFormatter {
    private TitleFormatter() { }

    public static String cleanTitle(String title) { return ReleaseTagParser.cleanTitle(title); }
}
