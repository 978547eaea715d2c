/*
 * Carries a channel's nullable id, its name and its stream url as plain public fields, with no
 * equality beyond identity.
 */
package unnamed;

/** A channel as the quick menu lists it and VideoUrls tests it: id, name and stream url. */
public final class ChannelEntry {
    public final Long id;
    public final String name;
    public final String url;

    public ChannelEntry(Long id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
