package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import tv.bribevik.app.BribevikApplication

/**
 * A poster image loaded from [url] (coil-compose's AsyncImage is not on the class path): the bytes
 * come through the container's image HTTP client, the picture fills [modifier] cropped; nothing
 * is drawn while loading or when the load fails.
 */
@Composable
fun PosterAsyncImage(url: String?, contentDescription: String?, modifier: Modifier) {
    val context = LocalContext.current
    val bitmap by produceState<ImageBitmap?>(null, url) {
        value = url?.let { withContext(Dispatchers.IO) { loadPoster(context, it) } }
    }
    val image = bitmap
    if (image != null) Image(image, contentDescription, modifier, contentScale = ContentScale.Crop) else Box(modifier)
}

/** The image at [url] fetched with the app's image client and decoded, or null. */
fun loadPoster(context: Context, url: String): ImageBitmap? = runCatching {
    val client = ((context.applicationContext as BribevikApplication).container.imageHttpClient.get() as HttpClient).client
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val bytes = response.body?.bytes() ?: return@use null
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
    }
}.getOrNull()
