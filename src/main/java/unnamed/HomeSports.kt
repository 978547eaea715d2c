package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * HomeScreen's sports row (ScreenContentLambda kind 6, SharedUi.SportsRow): one HomeSportsCard
 * ([CardTextLambda] kind 0: score badge, title, the subtitle as its secondary line) per
 * [SportsItem], focus tracked under "sports:source:id"; a click opens the sports page ([onOpen]).
 * An empty row shows nothing.
 */
@Composable
fun SportsRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: () -> Unit) {
    if (items.isEmpty()) return
    LazyRow(contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(items.size) { index ->
            val item = items[index] as SportsItem
            Box(
                Modifier.width(320.dp)
                    .then(Modifier2.real(trackFocus("sports:${item.source}:${item.id}")))
                    .background(Color(0x14FFFFFF), RoundedCornerShape(8.dp))
                    .clickable(onClick = onOpen),
            ) {
                CardTextLambda(item, false, item.subtitle).invoke(ComposeValue(this), Composer.wrap(currentComposer), 0)
            }
        }
    }
}
