/*
 * Serves two unrelated roles chosen by the constructor: built with an HttpClient it creates Media3
 * data sources over that client's OkHttp client, and built with the kind and flag it forwards
 * key-building calls to a Tink HmacKey builder. Each role's methods need a field only its own
 * constructor sets, so calling the other role's methods throws NullPointerException.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

/**
 * Media3's OkHttpDataSource.Factory on the app's client; userAgent is read each time a data
 * source is made, so a new value applies to the next stream.
 */
public final class ConnectionRegistry implements SourceFactory {
    public final HttpClient client;
    public String userAgent;

    public ConnectionRegistry(HttpClient client) {
        this.client = client;
    }

    // The same class is Tink's HmacKey.Builder in CoroutineErrors (kind 17): the calls below go to
    // the real builder.
    private com.google.crypto.tink.mac.HmacKey.Builder hmacKey;

    public ConnectionRegistry(byte kind, boolean unused) {
        this.client = null;
        this.hmacKey = com.google.crypto.tink.mac.HmacKey.builder();
    }

    public void setParameters(HmacParameters parameters) { hmacKey.setParameters(parameters.real); }

    public void setKeyBytes(KeyBytes keyBytes) { hmacKey.setKeyBytes(keyBytes.real()); }

    public void setIdRequirement(Integer idRequirement) { hmacKey.setIdRequirement(idRequirement); }

    /**
     * Tink's build throws GeneralSecurityException when the key bytes or id requirement do not fit
     * the parameters; a successful key is wrapped in the local HmacKey.
     */
    public HmacKey build() throws java.security.GeneralSecurityException { return new HmacKey(hmacKey.build()); }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource.Factory(client.client).setUserAgent(userAgent).createDataSource();
    }
}
