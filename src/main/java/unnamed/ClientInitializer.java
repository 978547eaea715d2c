/*
 * Points a Ktor OkHttp engine config at the app's existing OkHttp client, so engine requests share
 * that client.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;

/** The engine { preconfigured = client } block: the Ktor engine uses the app's OkHttp client. */
public final class ClientInitializer implements Transform {
    public final HttpClient client;
    public final byte kind;

    public ClientInitializer(HttpClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object target) {
        // The target may be a ServerSettingsBuilder, whose config is used, or an OkHttpConfig
        // itself; anything else fails the cast.
        OkHttpConfig config = target instanceof ServerSettingsBuilder
                ? ((ServerSettingsBuilder) target).config
                : (OkHttpConfig) target;
        config.setPreconfigured(client.client);
        return Unit.INSTANCE;
    }
}
