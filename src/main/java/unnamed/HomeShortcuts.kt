/*
 * Draws one home-screen shortcut as a rounded row of a 24 dp icon and a white title, whose
 * translucent background brightens while the row holds focus and whose click runs the caller's
 * action.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A home screen shortcut (ScreenContentLambda kind 4: Live TV, Settings): icon and title, lighter while focused; a click opens it. */
@Composable
fun HomeShortcutCard(title: String, iconRes: Int, onClick: () -> Unit, modifier: Modifier) {
    // Each card remembers its own focus flag, so only the focused shortcut recomposes with the
    // brighter background.
    var focused by remember { mutableStateOf(false) }
    // Modifier order matters here. The focus listener, background and clickable all come before
    // padding, so both the tint and the click area cover the padded row, not just its content.
    Row(
        modifier.onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color(0x33FFFFFF) else Color(0x14FFFFFF), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so accessibility services are left with the
        // title text only.
        Image(painterResource(iconRes), null, Modifier.size(24.dp))
        BasicText(title, style = TextStyle(color = Color.White, fontSize = 16.sp))
    }
}
