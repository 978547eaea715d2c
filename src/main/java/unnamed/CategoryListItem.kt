/*
 * Draws a one-line row for a category column: an optional icon, a label and an optional count. The
 * row has a translucent white background while it holds focus and a brighter label while selected.
 * Focus is tracked in a remembered flag that drives the background and fires onFocused only when
 * focus arrives. Clicks and the optional long press go through combinedClickable.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * The "all" item at the top of a category column (live: all channels, radio: all stations; see
 * ListItem.show): its label and item count, highlighted while [selected]; [onFocused] runs when it
 * gains focus, [onClick] selects it. The live column's special rows (CategoryRow.render) also give
 * their icon (a drawable id, 0 for none) and Recent a long press ([onLongClick]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryListItem(label: String, count: Int?, selected: Boolean, onClick: () -> Unit, modifier: Modifier, onFocused: () -> Unit, onLongClick: (() -> Unit)?, icon: Int) {
    // The flag is remembered across recompositions and starts false, so the first gain of focus
    // counts as arriving.
    var focused by remember { mutableStateOf(false) }
    // The focus check reads the old flag before updating it, so onFocused fires once per gain of
    // focus and not on later focus events while still focused. Padding comes after background and
    // clickable, so the highlight and the touch target span the full row and only the content is
    // inset.
    Row(
        modifier.fillMaxWidth().height(48.dp)
            .onFocusChanged { if (it.isFocused && !focused) onFocused(); focused = it.isFocused }
            .background(if (focused) Color(0x33FFFFFF) else Color.Transparent, RoundedCornerShape(8.dp))
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An icon of 0 draws no image and leaves no end gap.
        if (icon != 0) Image(painterResource(icon), null, Modifier.padding(end = 12.dp).size(20.dp))
        // weight(1f) takes the remaining width, pushing the count to the right edge, and the label
        // stays on one line.
        BasicText(label, Modifier.weight(1f), style = TextStyle(color = if (selected) Color.White else Color(0xB3FFFFFF), fontSize = 16.sp), maxLines = 1)
        // A null count shows nothing, while a count of 0 shows "0".
        if (count != null) BasicText(count.toString(), style = TextStyle(color = Color(0x99FFFFFF), fontSize = 14.sp))
    }
}
