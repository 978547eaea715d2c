/*
 * Maps each constant one-to-one onto an OkHttp Protocol held in real, which is the value handed to
 * OkHttp.
 */
package unnamed;

import okhttp3.Protocol;

/** OkHttp's Protocol under the name the files use; {@code real} is OkHttp's constant. */
public enum HttpProtocol {
    HTTP_1_0(Protocol.HTTP_1_0),
    HTTP_1_1(Protocol.HTTP_1_1),
    SPDY_3(Protocol.SPDY_3),
    HTTP_2(Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(Protocol.QUIC),
    HTTP_3(Protocol.HTTP_3);

    public final Protocol real;

    HttpProtocol(Protocol real) {
        this.real = real;
    }

    /**
     * Prints OkHttp's own protocol string, not the enum constant's name.
     */
    @Override
    public String toString() {
        return real.toString();
    }
}
