/*
 * Draws channel logos as a box with fallback text under an asynchronously loaded image, and
 * derives a name's initials for that text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import coil3.compose.AsyncImage

/**
 * A channel's logo tile (HomeSportsCard's score image, the guide's channel cell): the logo image over
 * the channel name's initials on the surface colour, which show while it loads or without one.
 */
@Composable
fun ChannelLogo(title: String, logoUrl: String?, modifier: Modifier) {
    // The rounded surface background is drawn behind the content, so the initials stay visible
    // while no image covers them.
    Box(modifier.background(color(BribevikPalette.surfaceVariant), RoundedCornerShape(6.dp)), contentAlignment = Alignment.Center) {
        Text(initials(title), color = color(BribevikPalette.onSurface), maxLines = 1, overflow = TextOverflow.Clip)
        // Drawn after the text, so a loaded image covers the initials; a null url draws only the
        // initials.
        if (logoUrl != null) AsyncImage(logoUrl, title, Modifier.matchParentSize())
    }
}

/** The live screen's logo: the image over the channel name (LiveLogo), which shows while it loads or without one. */
@Composable
fun LiveChannelLogo(name: String, logoUrl: String?, modifier: Modifier) {
    Box(modifier) {
        // The name label fills the box under the image, and a null logoUrl leaves only the label
        // showing.
        LiveLogo(name, Modifier.matchParentSize())
        if (logoUrl != null) AsyncImage(logoUrl, name, Modifier.matchParentSize())
    }
}

/** Up to two initials of the words of a name ("Sport 1 HD" -> "S1"). */
fun initials(name: String): String =
    name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
