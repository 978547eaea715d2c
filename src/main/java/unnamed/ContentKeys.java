/*
 * Gives a named null to pass where a collected state starts with no value.
 */
package unnamed;

/** Initial values of collected states: NONE, nothing yet (the radio screen's station playing now). */
public final class ContentKeys {
    private ContentKeys() { }

    public static final Object NONE = null;
}
