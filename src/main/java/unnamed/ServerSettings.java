/*
 * Builds the OkHttp engine from a ServerSettingsBuilder: a handler that is a Function1 is first
 * installed as the OkHttpClient.Builder setup, and any other handler, including null, is ignored.
 * The engine is then made from the filled config.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpEngine;
import kotlin.jvm.functions.Function1;

/** Ktor's OkHttp engine (OkHttpEngine) built from its settings. */
public final class ServerSettings {
    public final OkHttpEngine engine;

    @SuppressWarnings("unchecked")
    public ServerSettings(ServerSettingsBuilder builder) {
        if (builder.handler instanceof Function1) {
            builder.config.config((Function1) builder.handler);
        }
        this.engine = new OkHttpEngine(builder.config);
    }
}
