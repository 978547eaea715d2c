/*
 * Resolves host names over HTTP. newCall wraps each DnsQuery in a DohCall that carries the client,
 * the POST and HTTP/2 flags, and one ResolverBinding. The constructor builds that binding from the
 * options' executor and a ConnectionRegistry over the client, base URL and cache. lookup runs a
 * query through a copy of this resolver and returns only the addresses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DohDns implements DnsResolver {
    public static final nm4 DNS_MESSAGE_TYPE;
    public final DohClient httpClient;
    public final f65 baseUrl;
    public final DnsCache cache;
    public final ResolverOptions options;
    public final boolean usePost;
    public final boolean useHttp2;
    public final ResolverBinding resolver;

    public DohDns(DohClient dohClient, f65 f65Var, DnsCache dnsCache, ResolverOptions resolverOptions, boolean z, boolean z2) {
        // getClass() is called only to fail fast with NullPointerException on a null client or
        // cache; the base URL is not checked this way.
        dohClient.getClass();
        dnsCache.getClass();
        this.httpClient = dohClient;
        this.baseUrl = f65Var;
        this.cache = dnsCache;
        this.options = resolverOptions;
        this.usePost = z;
        this.useHttp2 = z2;
        // The options' executor must be a CallExecutor, or this cast throws ClassCastException.
        CallExecutor callExecutor = (CallExecutor) resolverOptions.executor;
        ConnectionRegistry connectionRegistry = new ConnectionRegistry(dohClient, f65Var, dnsCache);
        this.resolver = new ResolverBinding(callExecutor, connectionRegistry, (byte) 17);
    }

    @Override
    public final List lookup(String str) {
        str.getClass();
        // The copy keeps every other setting but turns the HTTP/2 flag off for this lookup.
        DohDns dohDns = new DohDns(this.httpClient, this.baseUrl, this.cache, this.options, this.usePost, false);
        Iterable iterable = DnsCalls.collect(dohDns.newCall(new DnsQuery(str, -1)));
        // only address records are kept
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof AddressRecord) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(fu0.Q0(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AddressRecord) it.next()).address);
        }
        return arrayList2;
    }

    @Override
    public final DnsCall newCall(DnsQuery dnsQuery) {
        return new DohCall(this.httpClient, dnsQuery, this.resolver, this.usePost, this.useHttp2);
    }

    static {
        vg6 companion = nm4.b;
        // Media type for DNS wire-format messages, built once at class load.
        DNS_MESSAGE_TYPE = oq3.p("application/dns-message");
    }
}
