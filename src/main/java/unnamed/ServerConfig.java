/*
 * Holds one Ktor HttpClient, either built from ServerSettings' OkHttp engine and the config
 * collected in ServerConfigBuilder, or taken as given.
 */
package unnamed;

import io.ktor.client.HttpClient;

/** A Ktor client (io.ktor.client.HttpClient) on the OkHttp engine. */
public final class ServerConfig {
    public final HttpClient client;

    public ServerConfig(ServerSettings settings, ServerConfigBuilder builder) {
        this.client = new HttpClient(settings.engine, builder.config);
    }

    public ServerConfig(HttpClient client) {
        this.client = client;
    }
}
