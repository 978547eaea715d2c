/*
 * Builds DNS-over-HTTPS resolvers on OkHttp's DnsOverHttps. create parses both bootstrap
 * addresses, hands them to the builder with the endpoint URL and the shared OkHttp client, and
 * returns the built resolver. A bootstrap value that getByName rejects comes out as
 * IllegalArgumentException, not the checked UnknownHostException.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import okhttp3.HttpUrl;
import okhttp3.dnsoverhttps.DnsOverHttps;

/** DNS-over-HTTPS resolvers (OkHttp's DnsOverHttps). */
public final class DnsResolvers {
    private DnsResolvers() {
    }

    /**
     * A resolver asking the DoH endpoint at url over client; the endpoint's own host is reached
     * through the two fixed bootstrap addresses (IP literals, so building needs no lookup).
     */
    public static DnsResolver create(HttpClient client, String url, String bootstrap1, String bootstrap2) {
        DnsOverHttps doh;
        try {
            doh = new DnsOverHttps.Builder()
                    .client(client.client)
                    .url(HttpUrl.get(url))
                    .bootstrapDnsHosts(InetAddress.getByName(bootstrap1), InetAddress.getByName(bootstrap2))
                    .build();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Bootstrap address is not an IP literal", e);
        }
        // The method reference fits because DnsResolver adds nothing to okhttp3.Dns's single
        // lookup method.
        return doh::lookup;
    }
}
