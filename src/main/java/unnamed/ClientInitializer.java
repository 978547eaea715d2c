package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;

/** The engine { preconfigured = client } block: the Ktor engine uses the app's OkHttp client. */
public final class ClientInitializer implements Function1<Object, Unit> {
    public final OkHttpClient client;
    public final byte kind;

    public ClientInitializer(OkHttpClient client, byte kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object target) {
        OkHttpConfig config = target instanceof ServerSettingsBuilder
                ? ((ServerSettingsBuilder) target).config
                : (OkHttpConfig) target;
        config.setPreconfigured(client);
        return Unit.INSTANCE;
    }
}
