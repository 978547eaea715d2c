/*
 * Renders today's sports events as a horizontal lazy row of fixed-width cards. Each card is built
 * from a LiveEvent by repacking it into a SportsItem, which CardTextLambda then draws inside the
 * card's Box. Every card registers its focus key through trackFocus, and every click goes to the
 * same onOpen callback.
 */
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * HomeScreen's sports row (ScreenContentLambda kind 6, SharedUi.SportsRow): one HomeSportsCard
 * ([CardTextLambda] kind 0: the first channel's logo, "home – away" or the title, the live badge or
 * the start time, the competition) per today's event ([LiveEvent], as SportsItem), focus tracked
 * under "sports:source:id"; a click opens the sports page ([onOpen]). An empty row shows nothing.
 */
@Composable
fun SportsRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: () -> Unit) {
    // Returning before LazyRow means an empty list takes no space at all.
    if (items.isEmpty()) return
    // A short, locale-dependent time formatter, kept across recompositions and used for every
    // card's start time.
    val time = remember { java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT) }
    LazyRow(contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Elements are cast to LiveEvent, so any other element type fails here with a
        // ClassCastException.
        items(items.size) { index ->
            val event = items[index] as LiveEvent
            // The id joins the start millis and the title, so an event starting at 1000 titled
            // Final gets the focus key sports:epg:1000:Final.
            val item = SportsItem("epg", "${event.startMillis}:${event.title}", event.title,
                event.channels.map { ScoreItem(it.channelName, it.logoUrl) }, event.home, event.away, event.competition)
            Box(
                Modifier.width(320.dp)
                    .then(Modifier2.real(trackFocus("sports:${item.source}:${item.id}")))
                    .background(Color(0x14FFFFFF), RoundedCornerShape(8.dp))
                    .clickable(onClick = onOpen),
            ) {
                // The live flag is true only for LIVE_NOW. The formatted start time is passed in
                // either case.
                CardTextLambda(item, event.status == EventStatus.LIVE_NOW, time.format(java.util.Date(event.startMillis))).invoke(ComposeValue(this), Composer.wrap(currentComposer), 0)
            }
        }
    }
}
