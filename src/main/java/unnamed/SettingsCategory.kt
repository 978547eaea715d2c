/*
 * Enumerates the settings pages, with ordinals from 0 for TOP to 7 for ABOUT, so PLAYER is ordinal
 * 1 and its tag is settings_cat_PLAYER.
 */
package unnamed

/**
 * The settings pages: TOP is the category list, the others are its rows in display order. The
 * screen picks each title and the "settings_cat_<NAME>" test tag from the ordinal and name, so
 * the order is fixed.
 */
enum class SettingsCategory {
    TOP,
    PLAYER,
    APPEARANCE,
    PLAYLIST_GUIDE,
    CONNECTION,
    PARENTAL,
    BACKUP,
    ABOUT;

    /**
     * ENTRIES wraps Kotlin's entries list once, in declaration order.
     */
    companion object {
        /** The entries as the settings screen iterates them (EntriesIterator). */
        @JvmField val ENTRIES: EnumEntryList = EnumEntryList(entries)
    }
}
