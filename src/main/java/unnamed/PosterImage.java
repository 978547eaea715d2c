/*
 * Unwraps the modifier and composer holders and forwards url and contentDescription to
 * PosterAsyncImage, which does the loading.
 */
package unnamed;

/** coil-compose's AsyncImage under this name: {@link PosterImageKt#PosterAsyncImage}. */
public final class PosterImage {
    private PosterImage() { }

    public static void asyncImage(String url, String contentDescription, Object modifier, long size, long placeholder, Object composer, int changed, int defaults) {
        PosterImageKt.PosterAsyncImage(url, contentDescription, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }
}
