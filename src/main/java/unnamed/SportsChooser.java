/*
 * Immutable input of the chooser dialog; the sports screen builds one for each chosen event and
 * turns each of the event's channels into a SportsChannel that carries its id.
 */
package unnamed;

import java.util.List;

/** The sports screen's channel chooser: the event's title and the channels showing it. */
public final class SportsChooser {
    public final String title;
    public final List<SportsChannel> channels;

    public SportsChooser(String title, List<SportsChannel> channels) {
        this.title = title;
        this.channels = channels;
    }
}
