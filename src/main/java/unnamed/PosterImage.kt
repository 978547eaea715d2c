/*
 * Displays url through Coil's AsyncImage; Crop scales the image to cover the modifier's bounds and
 * trims the overflow, keeping its aspect ratio.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** A poster image loaded from [url] by the app's Coil loader, filling [modifier] cropped. */
@Composable
fun PosterAsyncImage(url: String?, contentDescription: String?, modifier: Modifier) {
    AsyncImage(url, contentDescription, modifier, contentScale = ContentScale.Crop)
}
