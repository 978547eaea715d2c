/*
 * An OkHttpClient.Builder block that applies Ktor's default OkHttp engine configuration, taken
 * from a fresh OkHttpConfig.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;

/**
 * Ktor's default OkHttpConfig.config block (kind 21, set as the engine settings' handler in
 * ServiceFactory cases 8 and 35): the real block of a fresh OkHttpConfig applied to the builder.
 */
public final class SharedLambda implements Function1<OkHttpClient.Builder, Unit> {
    /**
     * Read once when the class loads, so every instance runs the same block on the builder it is
     * given.
     */
    private static final Function1<OkHttpClient.Builder, Unit> KTOR_DEFAULT = new OkHttpConfig().getConfig$ktor_client_okhttp();
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(OkHttpClient.Builder builder) { return KTOR_DEFAULT.invoke(builder); }
}
