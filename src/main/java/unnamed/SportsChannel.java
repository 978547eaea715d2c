/*
 * In the sports screen, value holds the channel id as a Long, and that screen's onSelect casts it
 * back before playing.
 */
package unnamed;

/** A channel the sports chooser lists for an event: its name, logo and the value onSelect receives. */
public final class SportsChannel {
    public final String name;
    public final String logo;
    public final Object value;

    public SportsChannel(String name, String logo, Object value) {
        this.name = name;
        this.logo = logo;
        this.value = value;
    }
}
