/*
 * Collects static pass-throughs under several names: the Compose runtime's changed-flag update
 * that restart blocks call, a spacer, the data module's dependency providers and a viewModel
 * lookup. Every method returns exactly what its delegate returns, so the aliases differ only in
 * name.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** updateChangedFlags of the Compose runtime under the names the restart blocks call. */
public final class ChangedBits {
    private ChangedBits() { }

    /**
     * All eight flag methods give the same result for the same input, so a restart block may call
     * any of them; each hands its flags to the runtime unchanged.
     */
    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int updateFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int changedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int changed(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int normalize(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int of(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int m(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static int update(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** Spacer(modifier) under this name. */
    public static void spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }

    // DataModule's providers under the name ServiceFactory calls them by (R8 merged the classes).
    public static UserDao provideUserDao(tv.bribevik.core.database.BribevikDatabase db) { return DataModule.provideUserDao(db); }
    public static BookmarkDao provideBookmarkDao(tv.bribevik.core.database.BribevikDatabase db) { return DataModule.provideBookmarkDao(db); }
    public static AlertDao provideAlertDao(tv.bribevik.core.database.BribevikDatabase db) { return DataModule.provideAlertDao(db); }
    public static PortalClient provideWebSocketFactory(ServerConfig serverConfig) { return DataModule.provideWebSocketFactory(serverConfig); }
    /**
     * The connectivity monitor needs the API client, so provideApiClient's result must exist
     * before this one is built.
     */
    public static ConnectivityMonitor provideConnectivityMonitor(ApiClient apiClient, android.content.Context context) { return DataModule.provideConnectivityMonitor(apiClient, context); }
    public static ApiClient provideApiClient(ServerConfig serverConfig) { return DataModule.provideApiClient(serverConfig); }
    /**
     * The HTTP client takes the dispatcher and one OkHttp interceptor, and both must be created
     * before it.
     */
    public static HttpClient provideHttpClient(RequestDispatcher dispatcher, okhttp3.Interceptor interceptor) { return DataModule.provideHttpClient(dispatcher, interceptor); }
    /** The database's producerHolder() (ChannelRepository2's queries), null-checked like the other providers. */
    public static ProducerHolder provideProducer(tv.bribevik.core.database.BribevikDatabase db) { return dagger.internal.Preconditions.checkNotNullFromProvides(db.producerHolder()); }

    /** viewModel(modelClass, owner, factory, extras) as the radio screen calls it. */
    public static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass modelClass, StoreOwner owner, ReaderFactory factory, ViewModelFactory extras, Object composer) {
        // Reads the owner's real and the extras' extras fields before the Compose viewModel helper
        // runs, so a null owner or extras throws here.
        return ComposeAdapters.viewModel(modelClass, owner.real, factory, extras.extras, composer);
    }
}
