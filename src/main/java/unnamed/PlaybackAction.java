package unnamed;

/** A request the player acts on, such as {@link PlayFromStart}. */
public interface PlaybackAction {
}
