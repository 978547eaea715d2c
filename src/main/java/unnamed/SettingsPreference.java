/*
 * A preference type holding a mutable color scheme field, with no behavior of its own.
 */
package unnamed;

public final class SettingsPreference extends PreferenceBase implements Themed {
    public ThemeColors colorScheme;
}
