/*
 * A mutable holder for the OkHttp engine config and an optional builder hook; ServerSettings reads
 * both once, when it makes the engine.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

/** Ktor's OkHttpConfig (the OkHttp engine's settings) as the code fills it. */
public final class ServerSettingsBuilder {
    public final OkHttpConfig config = new OkHttpConfig();
    /** OkHttpConfig.config: extra setup of the OkHttpClient.Builder (a Function1), or null. */
    public Object handler;
}
