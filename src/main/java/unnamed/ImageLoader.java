package unnamed;

import android.net.Uri;

public interface ImageLoader {
    ImageFuture loadUri(Uri uri);

    ImageFuture loadBytes(byte[] bytes);

    /**
     * Loads from the request's bytes if present, otherwise from its URI.
     * Returns null when the request has neither.
     */
    default ImageFuture load(ImageRequest req) {
        byte[] bytes = req.data;
        if (bytes != null) {
            return loadBytes(bytes);
        }
        Uri uri = req.uri;
        if (uri != null) {
            return loadUri(uri);
        }
        return null;
    }
}
