/*
 * Composables and pointer handlers for the navigation drawer. DrawerItem builds a tv-material
 * NavigationDrawerItem inside a drawer scope and renders its Java-side slot objects through
 * JavaBridge.call. SectionLabel and SectionIcon fill those slots from a NavSection's string and
 * drawable resources. Both handlers read and set the shared DrawerNavigator: a tap on a closed
 * drawer opens it, and only an item's handler goes on to report its section once the drawer is
 * open.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.NavigationDrawerItem
import androidx.tv.material3.Text
import androidx.tv.material3.navigationDrawerScope

/** ComposableLambdas.drawerItem: tv-material's NavigationDrawerItem with the Java slots. */
@Composable
fun DrawerItem(hasFocus: Boolean, selected: Boolean, onClick: () -> Any?, leadingContent: Any, modifier: Modifier, content: Any) {
    // Remembered per hasFocus value, so the scope is rebuilt only when focus changes.
    val scope = remember(hasFocus) { navigationDrawerScope(hasFocus) }
    with(scope) {
        // The slots are Java objects, so each one is called with the current composer and a
        // changed mask of 0.
        NavigationDrawerItem(
            selected = selected,
            onClick = { onClick() },
            leadingContent = { JavaBridge.call(leadingContent, currentComposer, 0) },
            modifier = modifier,
        ) { JavaBridge.call(content, currentComposer, 0) }
    }
}

/** SectionLambda kind 0: the section's label. */
@Composable
fun SectionLabel(section: NavSection) {
    Text(stringResource(section.label))
}

/** SectionLambda kind 1: the section's icon. */
@Composable
fun SectionIcon(section: NavSection) {
    Icon(painterResource(section.icon), contentDescription = null)
}

/** The drawer column's pointer input: a tap on a closed drawer (touch screens) opens it. */
class NavigatorPointerHandler(@JvmField val navigator: DrawerNavigator, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { if (navigator.currentValue == DrawerValue.Closed) navigator.setValue(DrawerValue.Open) }
    }
}

/**
 * A drawer item's pointer input outside TV mode: the first tap on a closed drawer opens it, a tap
 * on the open drawer picks the item's section. In TV mode the D-pad's click does that.
 */
class ItemPointerHandler(
    @JvmField val tv: Boolean,
    @JvmField val navigator: DrawerNavigator,
    @JvmField val onItemClick: DatabaseTask,
    @JvmField val section: NavSection,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // In TV mode no tap detector is installed at all, so taps on the item are left to the
        // D-pad click path.
        if (tv) return
        detectTapGestures {
            if (navigator.currentValue == DrawerValue.Closed) navigator.setValue(DrawerValue.Open) else onItemClick.invoke(section)
        }
    }
}
