// Stand-in for androidx.tv:tv-material's navigation drawer (not served by any registry): the
// members the app calls, built on Compose foundation. The drawer opens while it holds focus; its
// items show their label only while open.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

enum class DrawerValue { Closed, Open }

/** The drawer's open/closed state. */
open class DrawerState(initialValue: DrawerValue = DrawerValue.Closed) {
    var currentValue: DrawerValue by mutableStateOf(initialValue)
        private set

    fun setValue(drawerValue: DrawerValue) {
        currentValue = drawerValue
    }
}

/**
 * Plain remember here, so the open state is lost when the activity is recreated, where
 * tv-material's rememberDrawerState keeps it through rememberSaveable.
 */
@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = remember { DrawerState(initialValue) }

/** The drawer content's scope: whether focus is inside the drawer. */
interface NavigationDrawerScope {
    val hasFocus: Boolean
}

private class DrawerScopeImpl(override val hasFocus: Boolean) : NavigationDrawerScope

/** A drawer scope for callers that carry the focus flag themselves. */
fun navigationDrawerScope(hasFocus: Boolean): NavigationDrawerScope = DrawerScopeImpl(hasFocus)

/** The drawer beside the content; it opens while focus is inside it. */
@Composable
fun NavigationDrawer(
    drawerContent: @Composable NavigationDrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit,
) {
    var hasFocus by remember { mutableStateOf(false) }
    Row(modifier) {
        Box(Modifier.fillMaxHeight().onFocusChanged {
            hasFocus = it.hasFocus
            drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed)
        }) {
            DrawerScopeImpl(hasFocus).drawerContent(drawerState.currentValue)
        }
        Box(Modifier.weight(1f)) { content() }
    }
}

/** A drawer entry: the leading icon, and the label while the drawer is open. */
@Composable
fun NavigationDrawerScope.NavigationDrawerItem(
    selected: Boolean,
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // The fills are fixed colours here, where tv-material's item takes them from its colors
    // parameter, whose defaults follow the theme's colour scheme.
    val fill = when {
        focused -> Color(0xFFE6EDF3)
        selected -> Color(0xFF232B35)
        else -> Color.Transparent
    }
    val fore = if (focused) Color(0xFF0B0F14) else LocalContentColor.current
    Row(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .clip(RoundedCornerShape(50))
            .background(fill)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides fore) {
            Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { leadingContent() }
            if (hasFocus) {
                Box(Modifier.padding(start = 12.dp).width(140.dp)) { content() }
            }
        }
    }
}

/** tv-material's Glow: the shadow colour and elevation of a surface in one state. */
data class Glow(val elevationColor: Color, val elevation: androidx.compose.ui.unit.Dp)

/** tv-material's Border: the stroke, its inset and the shape it follows. */
data class Border(
    val border: androidx.compose.foundation.BorderStroke,
    val inset: androidx.compose.ui.unit.Dp = 0.dp,
    val shape: androidx.compose.ui.graphics.Shape = RoundedCornerShape(50),
)
