package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The drawer's state: the enabled, not hidden sections (the rule AppDrawerContent applies) and the
 * selected one; selecting a section navigates to its route when the nav host has it.
 */
class DrawerNavigator(
    showGuide: Boolean,
    showSettings: Boolean,
    showRadio: Boolean,
    hiddenRoutes: Set<Any>,
    private val navigate: (Any) -> Unit,
) {
    val sections: List<NavSection> = NavSection.entries.filter {
        (it != NavSection.GUIDE || showGuide) && (it != NavSection.SETTINGS || showSettings) &&
            (it != NavSection.RADIO || showRadio) && (it.route() == null || it.route() !in hiddenRoutes)
    }

    var selected: NavSection by mutableStateOf(sections.first())

    fun select(section: NavSection) {
        selected = section
        section.route()?.let(navigate)
    }
}
