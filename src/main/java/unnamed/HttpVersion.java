/*
 * Holds a Ktor HttpProtocolVersion in real and gives it value semantics. The four constants wrap
 * Ktor's shared instances, and the three-argument constructor builds a new one. Equality, hashing
 * and text all come from the wrapped version.
 */
package unnamed;

/** Ktor's HttpProtocolVersion (wraps the real one). */
public final class HttpVersion {
    public static final HttpVersion HTTP_1_0 = new HttpVersion(io.ktor.http.HttpProtocolVersion.Companion.getHTTP_1_0());
    public static final HttpVersion HTTP_1_1 = new HttpVersion(io.ktor.http.HttpProtocolVersion.Companion.getHTTP_1_1());
    public static final HttpVersion HTTP_2_0 = new HttpVersion(io.ktor.http.HttpProtocolVersion.Companion.getHTTP_2_0());
    public static final HttpVersion HTTP_3_0 = new HttpVersion(io.ktor.http.HttpProtocolVersion.Companion.getHTTP_3_0());

    public final io.ktor.http.HttpProtocolVersion real;

    public HttpVersion(io.ktor.http.HttpProtocolVersion real) { this.real = real; }

    /**
     * Ktor's constructor takes the protocol name first, so the arguments are reordered here.
     */
    public HttpVersion(int major, int minor, String protocol) { this(new io.ktor.http.HttpProtocolVersion(protocol, major, minor)); }

    @Override public boolean equals(Object o) { return o instanceof HttpVersion && real.equals(((HttpVersion) o).real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
