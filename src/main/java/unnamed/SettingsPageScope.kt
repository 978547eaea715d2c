package unnamed

/** A settings sub-page's content scope as the about page reads it (the settings screen's [NavScope]). */
interface SettingsPageScope {
    /** The modifier of the row with this key (its focus requester). */
    fun focusModifier(key: String): Modifier2

    /** Records this row as the page's focused row. */
    fun remember(key: String)
}
