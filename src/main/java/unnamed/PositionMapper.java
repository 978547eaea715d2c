/*
 * A single method turning a long position into an int character offset.
 */
package unnamed;

/** Maps a packed position to a character offset. */
public interface PositionMapper {
    int map(long position);
}
