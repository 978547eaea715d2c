/*
 * Carries only its ServerConfig, set once at construction and exposed as a public final field.
 */
package unnamed;

/** The Ktor client (ServerConfig) the connectivity monitor downloads playlists with (DataModule.provideApiClient). */
public final class ApiClient {
    public final ServerConfig config;

    public ApiClient(ServerConfig config) {
        this.config = config;
    }
}
