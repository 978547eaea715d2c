/*
 * Runs a Coil image request and converts its result into the AsyncImagePainter state that Compose
 * code draws from.
 */
package unnamed

import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.asPainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

object ResultMapper {

    suspend fun mapResponse(apiResult: ImageLoader, request: ImageRequest): Any {
        // The when needs no else because execute returns only success or error results; an error
        // state has a painter only when the error carries an image.
        return when (val result = apiResult.execute(request)) {
            is SuccessResult -> {
                AsyncImagePainter.State.Success(result.image.asPainter(request.context), result)
            }

            is ErrorResult -> {
                AsyncImagePainter.State.Error(result.image?.let { it.asPainter(request.context) }, result)
            }
        }
    }

}
