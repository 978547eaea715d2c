/*
 * Validation error carrying the fixed message "Playlist is empty".
 */
package unnamed;

public final class PlaylistEmptyException extends ValidationException {
   public PlaylistEmptyException() {
      super("Playlist is empty");
   }
}
