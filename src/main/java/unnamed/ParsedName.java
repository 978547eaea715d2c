/*
 * An immutable result of splitting a title into a clean title, a tag and a prefix. getBase returns
 * the title field unchanged, so ranking ignores the tag and prefix.
 */
package unnamed;

/** A title as TitleParser.parse splits it: the clean title, the quality or resolution tag found, the channel prefix. */
public final class ParsedName {
    public final String title;
    public final String tag;
    public final String prefix;

    public ParsedName(String title, String tag, String prefix) {
        this.title = title;
        this.tag = tag;
        this.prefix = prefix;
    }

    /** The clean title as the search ranks by it (SearchFetchContinuation's base). */
    public String getBase() { return title; }
}
