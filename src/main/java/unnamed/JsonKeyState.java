/*
 * Tracks one member in four stages, from before its key to its value.
 */
package unnamed;

/** Where the streamed JSON reader is inside one member of the top-level object. */
public enum JsonKeyState {
    KEY_OR_END, IN_KEY, COLON, VALUE
}
