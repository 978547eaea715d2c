/*
 * Passes a MIME type to Media3's normalisation, which rewrites a few known alias spellings to the
 * standard type.
 */
package unnamed;

import androidx.media3.common.MimeTypes;

/** Media3's MIME type normalisation (SchemeInitData's second string is its MIME type). */
public final class UrlCodec {
    private UrlCodec() {}

    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
