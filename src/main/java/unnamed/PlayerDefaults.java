package unnamed;

/**
 * Shares a single PlaylistHolder instance as an interface constant.
 */
public interface PlayerDefaults {
    PlaylistHolder defaultConfig = new PlaylistHolder((byte)26);
}
