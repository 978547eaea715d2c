/*
 * Both types declare nothing, so subtypes inherit no behaviour from them.
 */
package unnamed

/** SettingsPreference's base type and marker (a preference holding its own colours); nothing calls members on them. */
abstract class PreferenceBase

interface Themed
