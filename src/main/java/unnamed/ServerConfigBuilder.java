/*
 * Collects the Ktor client configuration that ServerConfig passes to HttpClient; setClient only
 * stores the engine block in function without applying it, and kind is kept unchanged.
 */
package unnamed;

import io.ktor.client.HttpClientConfig;

/** Ktor's HttpClientConfig for the OkHttp engine; function is its engine { } block. */
public final class ServerConfigBuilder {
    public final HttpClientConfig config = new HttpClientConfig();
    /** The engine configuration block (HttpClientConfig.engine), applied to the engine settings. */
    public Object function;
    public final byte kind;

    public ServerConfigBuilder(byte kind) {
        this.kind = kind;
    }

    /** HttpClientConfig.engine(block). */
    public void setClient(Object engineBlock) {
        this.function = engineBlock;
    }
}
