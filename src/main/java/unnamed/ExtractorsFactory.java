/*
 * Forwards both extractor requests to one DefaultExtractorsFactory, held for the object's
 * lifetime.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import java.util.List;
import java.util.Map;

/** Media3's DefaultExtractorsFactory. */
public final class ExtractorsFactory implements androidx.media3.extractor.ExtractorsFactory {
    public final DefaultExtractorsFactory factory = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return factory.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors(uri, responseHeaders);
    }
}
