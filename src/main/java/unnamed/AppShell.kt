package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import java.util.Locale

/** The app's frame: the drawer with the navigator's sections beside the current screen. */
@Composable
fun AppShell(navigator: DrawerNavigator, content: @Composable () -> Unit) {
    val colors = LocalBribevikColors.current
    val large = AppLocals.IS_TV.current
    val first = remember { FocusRequester() }
    Row(Modifier.fillMaxSize().background(color(colors.background))) {
        Column(
            Modifier.fillMaxHeight().width(220.dp).background(color(colors.surface)).padding(if (large) 12.dp else 4.dp),
            verticalArrangement = Arrangement.spacedBy(if (large) 8.dp else 2.dp),
        ) {
            for (section in navigator.sections) {
                DrawerItem(section, section == navigator.selected, if (section == navigator.selected) first else null) {
                    navigator.select(section)
                }
            }
        }
        Box(Modifier.fillMaxSize()) { content() }
    }
    LaunchedEffect(Unit) { first.requestFocus() }
}

@Composable
private fun DrawerItem(section: NavSection, selected: Boolean, focus: FocusRequester?, onClick: () -> Unit) {
    val colors = LocalBribevikColors.current
    var focused by remember { mutableStateOf(false) }
    val fill = when {
        focused -> color(colors.accent)
        selected -> color(colors.surfaceVariant)
        else -> Color.Transparent
    }
    Box(
        Modifier
            .testTag("drawer_" + section.name.lowercase(Locale.ROOT))
            .then(if (focus != null) Modifier.focusRequester(focus) else Modifier)
            .onFocusChanged { focused = it.isFocused }
            .clip(RoundedCornerShape(8.dp))
            .background(fill)
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        Text(stringResource(section.label), color = color(if (focused || selected) colors.onSurface else colors.onSurfaceVariant))
    }
}
