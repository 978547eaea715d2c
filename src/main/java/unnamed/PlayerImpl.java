package unnamed;

/** The player calls made on ExoPlayerImpl by the name PlayerImpl (see {@link PlayerController}). */
public interface PlayerImpl {
    /** Player.seekToDefaultPosition. */
    void resetPosition();

    /** Player.prepare. */
    void restart();
}
