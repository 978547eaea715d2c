/*
 * Supplies defaults chosen by the kind byte: provide either returns a value, such as Unit, true,
 * null, DNS resolvers, a reflected SQLite method or a route entry, or it throws because a
 * composition local has no provider. Cases that build objects, such as the HTTP client or the
 * route entries, build new ones on every call. The byte is final, so one instance always takes the
 * same branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class ValueFactory implements Provider3 {
    public final byte kind;

    public ValueFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object provide() {
        Method method = null;
        switch (this.kind) {
            case 0:
                // Cases 0, 1, 2, 5 and 6 end by throwing; if noLocalProvidedFor returned, throw
                // null would raise a NullPointerException, so these cases never return a value.
                ComposeErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 1:
                ComposeErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 2:
                ComposeErrors.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            case 3:
            // These kinds supply null as their default.
            case 4:
            case 20:
            case 24:
            case 26:
                return null;
            case 5:
                ComposeErrors.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 6:
                ComposeErrors.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 7:
                // Kind 7 reports the failure and then always throws DefaultProviderCallException.
                ComposeTrace.fail("Unexpected call to default provider");
                throw new DefaultProviderCallException();
            case 8:
            case 12:
            case 13:
                Unit unit = Unit.INSTANCE;
                return unit;
            case 9:
                return ClassNameOf.nameOf("io.ktor.client.plugins.SaveBody");
            case 10:
                return Boolean.TRUE;
            case 11:
                // DNS-over-HTTPS resolvers, each with two fallback addresses
                SyncKeyHolder syncKeyHolder = AppConstants.syncKeyHolder;
                HttpClientBuilder builder = new HttpClientBuilder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Overall and connect timeouts are 5 seconds and the read timeout is 8 seconds; a
                // new client is built on every call.
                builder.timeout(5L, timeUnit);
                builder.connectTimeout = Durations.of(5L, timeUnit);
                timeUnit.getClass();
                builder.readTimeout = Durations.of(8L, timeUnit);
                HttpClient client = new HttpClient(builder);
                return ListFactory.listOf(new DnsResolver[]{DnsResolvers.create(client, "https://dns.google/dns-query", "8.8.8.8", "8.8.4.4"), DnsResolvers.create(client, "https://cloudflare-dns.com/dns-query", "1.1.1.1", "1.0.0.1")});
            case 14:
                try {
                    // Reflection lookup on SQLiteDatabase; any failure, including a missing method
                    // or a refused access, yields null, so callers must handle null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 15:
                // Looks up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session type
                try {
                    // Yields null if the session lookup gave null, if its return type is null, or
                    // if any step throws.
                    Method method2 = (Method) LazyHolder.beginTransaction.getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return method;
                } catch (Throwable unused2) {
                    return null;
                }
            case 16:
                // Pairs a route class name with its screen factory and an empty annotation array;
                // kind 17 and the default branch follow the same pattern.
                return new RouteEntry("tv.bribevik.feature.epg.GuideRoute", GuideScreenFactory.INSTANCE, new Annotation[0]);
            case 17:
                return new RouteEntry("tv.bribevik.feature.home.HomeRoute", HomeScreenFactory.INSTANCE, new Annotation[0]);
            case 18:
                // Kinds 18, 25 and 28 throw IllegalStateException instead of supplying a default.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 19:
                return DnsResolvers.of(true);
            case 21:
            case 22:
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 23:
                return new NodeApplier(3);
            case 25:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 27:
                Descriptor descriptor = DescriptorHolder.descriptor;
                return AppColors.defaultColors;
            case 28:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                // Any kind not listed, including 29 and above or a negative byte, gets this route
                // entry.
                return new RouteEntry("tv.bribevik.feature.movies.MoviesRoute", MoviesScreenFactory.INSTANCE, new Annotation[0]);
        }
    }

    /**
     * Sets kind just as the one-argument constructor does.
     */
    public ValueFactory(ConstructorMarker marker, byte b) {
        this.kind = b;
    }
}
