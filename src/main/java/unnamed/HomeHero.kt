/*
 * Draws the home hero row as a horizontal lazy list of 360dp cards, each a translucent rounded
 * panel with a cleaned title and an optional subtitle. Each card's modifier chain joins the focus
 * modifier from trackFocus, unwrapped through Modifier2.real, with background, click and padding.
 * A click passes the whole item to onOpen.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * HomeScreen's hero row (ScreenContentLambda kind 7, SharedUi.HeroRow): one wide card per
 * [HeroItem] (title, subtitle), focus tracked under "hero:playlistId:streamId"; a click hands the
 * item to [onOpen] (PairActionFunction 1: its playlist and stream id). An empty row shows nothing.
 */
@Composable
fun HeroRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: (Any?) -> Any?) {
    if (items.isEmpty()) return
    LazyRow(contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each item is cast to HeroItem, so a list that holds anything else throws
        // ClassCastException when that card composes. The index-based items call gives no key, so
        // cards are keyed by their position.
        items(items.size) { index ->
            val item = items[index] as HeroItem
            Column(
                Modifier.width(360.dp)
                    .then(Modifier2.real(trackFocus("hero:${item.playlistId}:${item.streamId}")))
                    .background(Color(0x14FFFFFF), RoundedCornerShape(8.dp))
                    .clickable { onOpen(item) }
                    .padding(16.dp),
            ) {
                // Both texts stop at two lines, and the subtitle line is left out when the
                // subtitle is null.
                BasicText(ReleaseTagParser.cleanTitle(item.title), style = TextStyle(color = Color.White, fontSize = 20.sp), maxLines = 2)
                if (item.subtitle != null) BasicText(item.subtitle, style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 14.sp), maxLines = 2)
            }
        }
    }
}
