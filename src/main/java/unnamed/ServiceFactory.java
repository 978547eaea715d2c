/*
 * Builds the application's services on demand: each ServiceFactory pairs a ServiceContainer2 with
 * a byte index, and get() switches on that index to construct one kind of object. Constructor
 * arguments come from the container in three ways: through its provider fields' get() calls,
 * through its helper methods, or wrapped with ValueProvider.of. Resolving one service therefore
 * calls into the providers of the services it depends on. The container is the only state a
 * factory reads. Indices 0 to 60 each map to one case, and any other value reaches the default
 * branch and throws.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import tv.bribevik.core.database.BribevikDatabase;

public final class ServiceFactory implements InstanceSource {
   public final ServiceContainer2 container;
   /**
    * Selector for the switch in get(). The values 0 through 60 have branches.
    */
   public final byte index;

   public ServiceFactory(ServiceContainer2 container, int index) {
      this.container = container;
      // The int is narrowed to a byte, so only the low eight bits survive. For example, 300
      // becomes 44 and selects the case 44 branch, while 200 becomes -56 and falls to the default
      // AssertionError.
      this.index = (byte)index;
   }

   /**
    * Exposes the container the factory draws its dependencies from, as InstanceSource requires.
    */
   @Override
   public ServiceContainer2 container() {
      return container;
   }

   // Creates the dependency registered under this factory's index.
   @Override
   public final Object get() {
      // Used by the HTTP client branches (cases 9 and 36), where every timeout is given in
      // seconds.
      TimeUnit unit = TimeUnit.SECONDS;
      ServiceContainer2 container = this.container;
      byte index = this.index;

      // No branch caches its result here. Calling get() again on the same index builds again,
      // except case 13, which returns an object already held by another service.
      switch (index) {
         case 0:
            // Needs a DeviceCapabilities instance, which it gets from the container's
            // deviceCapabilities provider instead of building one here.
            return new SettingsRepository(container.hub.context, (DeviceCapabilities)container.deviceCapabilities.get());
         case 1:
            return new DeviceCapabilities(container.hub.context);
         case 2:
            // Returns an IndexedProvider bound to this factory with sub-selector 0. Cases 30 and
            // 31 use 1 and 2 on the same factory.
            return new IndexedProvider(this, (byte)0);
         case 3:
            // The playlist sync scheduler is passed as ValueProvider.of of the container field
            // rather than through get(). The user DAO is taken from the database via ChangedBits.
            // PlaylistHolder and CoroutineErrors are fresh instances with fixed selectors 13 and
            // 9.
            return new StreamHealthChecker(
               (PlaylistCache)container.playlistCache.get(),
               container.epgSource(),
               container.cacheRepository(),
               ChangedBits.provideUserDao((BribevikDatabase)container.database.get()),
               container.clockSource(),
               container.programWriter(),
               container.cacheKeys(),
               container.pageSource(),
               ValueProvider.of(container.playlistSyncScheduler),
               new PlaylistHolder((byte)13),
               new CoroutineErrors((byte)9),
               ScopeFactory.create()
            );
         case 4:
            // Gets the Xtream and portal clients, request counter, settings, scheduler, sample
            // ingestor and file helper from container providers, and its own scope from
            // ScopeFactory.create().
            return new PlaylistCache(
               container.epgSource(),
               (ContentResolverWrapper)container.contentResolver.get(),
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PortalClient)container.portalClient.get(),
               (RequestCounter)container.requestCounter.get(),
               (SettingsRepository)container.settings.get(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               (SampleIngestor)container.sampleIngestor.get(),
               (PlaylistFileHelper)container.playlistFileHelper.get(),
               ScopeFactory.create()
            );
         case 5: {
            // Opens the Room-style database file "bribevik.db". Every service that reads
            // container.database depends on the object this branch returns.
            DatabaseBuilder databaseBuilder = Factories.databaseBuilder(container.hub.context, BribevikDatabase.class, "bribevik.db");
            // Write-ahead logging is set on the builder before build() is called, so the database
            // is built with it.
            databaseBuilder.journalMode = DatabaseJournalMode.WRITE_AHEAD_LOGGING;
            // Migrations 1 through 12 are registered together in one call. A new migration has to
            // be added to this list for the builder to receive it.
            databaseBuilder.addMigrations(
               CancellationCheck.migration1,
               CancellationCheck.migration2,
               CancellationCheck.migration3,
               CancellationCheck.migration4,
               CancellationCheck.migration5,
               CancellationCheck.migration6,
               CancellationCheck.migration7,
               CancellationCheck.migration8,
               CancellationCheck.migration9,
               CancellationCheck.migration10,
               CancellationCheck.migration11,
               CancellationCheck.migration12
            );
            // The cast fixes the returned type to BribevikDatabase, which other branches depend on
            // when they cast container.database.get().
            return (BribevikDatabase)databaseBuilder.build();
         }
         case 6:
            return new ContentResolverWrapper(container.hub.context);
         case 7:
            return new XtreamApiClient((ServerConfig)container.serverConfig.get());
         case 8: {
            // Wraps container.httpClient in a ClientInitializer with selector 1. Case 35 builds
            // the same structure from baseHttpClient with selector 0.
            HttpClient httpClient = (HttpClient)container.httpClient.get();
            ServerConfigBuilder builder = new ServerConfigBuilder((byte)0);
            builder.setClient(new ClientInitializer(httpClient, (byte)1));
            Transform function = (Transform)builder.function;
            ServerSettingsBuilder settingsBuilder = new ServerSettingsBuilder();
            // The handler is set before builder.function is applied, so it is already present when
            // the function fills the settings. The filled settings and the builder together make
            // the ServerConfig.
            settingsBuilder.handler = new SharedLambda((byte)21);
            function.apply(settingsBuilder);
            return new ServerConfig(new ServerSettings(settingsBuilder), builder);
         }
         case 9: {
            // The four collaborators are resolved first. requestCounter goes to the connection
            // pool, the checked interceptor and the cookie jar, so all three use the same object.
            RequestCounter requestCounter = (RequestCounter)container.requestCounter.get();
            ScopedSettings scoped = (ScopedSettings)container.scopedSettings.get();
            RequestDispatcher dispatcher = (RequestDispatcher)container.dispatcher.get();
            SampleInterceptor interceptor = (SampleInterceptor)container.interceptor.get();
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            ClientConnectionPool connectionPool = new ClientConnectionPool(requestCounter, scoped);
            // connectionPool was just created, so it is never the same reference as the builder's
            // pool. The condition is therefore always true, and cachedPool is cleared before the
            // new pool is installed.
            if (connectionPool != clientBuilder.connectionPool) {
               clientBuilder.cachedPool = null;
            }
            clientBuilder.connectionPool = connectionPool;
            // The connect timeout is 10 s, set through the builder method. The read and write
            // timeouts are 30 s, assigned directly as durations.
            clientBuilder.connectTimeout(10L, unit);
            clientBuilder.readTimeout = Durations.of(30L, unit);
            clientBuilder.writeTimeout = Durations.of(30L, unit);
            CheckedInterceptor checkedInterceptor = new CheckedInterceptor(requestCounter);
            // CheckedInterceptor goes in the application interceptor list, while the next three
            // objects go in the network list.
            clientBuilder.interceptors.add(checkedInterceptor);
            SessionCookieJar cookieJar = new SessionCookieJar(requestCounter);
            ArrayList networkInterceptors = clientBuilder.networkInterceptors;
            // The order of addition fixes the network list order: cookie jar, then
            // RetryInterceptor with selector 4, then the container's sample interceptor.
            networkInterceptors.add(cookieJar);
            networkInterceptors.add(new RetryInterceptor((byte)4));
            networkInterceptors.add(interceptor);
            // Uses the container's dispatcher, the same provider case 32 passes to
            // ChangedBits.provideHttpClient.
            clientBuilder.dispatcher = dispatcher;
            return new HttpClient(clientBuilder);
         }
         case 10:
            // A plain constructor with no arguments, so each call on this index yields a separate
            // counter.
            return new RequestCounter();
         case 11:
            return new ScopedSettings((SettingsRepository)container.settings.get(), (AppCoroutineScope)container.scope.get());
         case 12: {
            // Takes the IO dispatcher and fails through checkProvidesNotNull if it is null. It
            // then merges it with Factories.createDefault() to form the context of the new scope.
            CoroutineDispatcher ioDispatcher = IoDispatchers.io;
            CoreUtils.checkProvidesNotNull(ioDispatcher);
            return CoroutineScopes.create(CoreUtils.mergeMessages(Factories.createDefault(), ioDispatcher));
         }
         case 13: {
            SampleIngestor sampleIngestor = (SampleIngestor)container.sampleIngestor.get();
            // Returns the adapter already held by the container's SampleIngestor instead of
            // constructing one, so it is tied to that ingestor. A null adapter fails the check.
            SessionFactoryAdapter adapter = sampleIngestor.adapter;
            CoreUtils.checkProvidesNotNull(adapter);
            return adapter;
         }
         case 14:
            // Each CoroutineErrors here and in later branches is a fresh instance with selector 9,
            // not one shared between services.
            return new SampleIngestor(container.hub.context, new CoroutineErrors((byte)9));
         case 15: {
            SampleIngestor ingestor = (SampleIngestor)container.sampleIngestor.get();
            // The interceptor reuses the ingestor's own errors object and a RangeUpdateCall bound
            // to this ingestor's ingestSample method. The JVM descriptor (JJJ)V means three long
            // parameters and a void return, which matches the arity of 3.
            CoroutineErrors errors = ingestor.errors;
            return new SampleInterceptor(
               errors, new RangeUpdateCall(3, ingestor, SampleIngestor.class, "ingestSample", "ingestSample(JJJ)V", 0)
            );
         }
         case 16:
            return ChangedBits.provideWebSocketFactory((ServerConfig)container.serverConfig.get());
         case 17:
            // Six collaborators are passed as ValueProvider.of of container fields rather than
            // through get(). epgSource and pageSource come from container methods, while network
            // status and scope come from get().
            return new PlaylistSyncScheduler(
               container.hub.context,
               ValueProvider.of(container.radioStationSyncer),
               ValueProvider.of(container.movieKey),
               ValueProvider.of(container.vodKey),
               ValueProvider.of(container.lifecycleKey),
               ValueProvider.of(container.sessionKey),
               ValueProvider.of(container.tokenKey),
               container.epgSource(),
               container.pageSource(),
               (NetworkStatus)container.networkStatus.get(),
               (AppCoroutineScope)container.scope.get()
            );
         case 18:
            // The database is passed directly and also used through
            // ChangedBits.provideBookmarkDao. Both values come from container.database.get().
            return new RadioStationSyncer(
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               (BribevikDatabase)container.database.get(),
               container.epgSource(),
               container.catalogRepository(),
               container.cacheRepository(),
               container.pageSource(),
               container.cacheKeys(),
               container.clockSource2(),
               container.clockSource(),
               container.groupMemberRepository(),
               container.programWriter(),
               container.cacheCleaner(),
               container.progressReporter(),
               ChangedBits.provideBookmarkDao((BribevikDatabase)container.database.get()),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 19: {
            // N() is called on the database, and its result must be non-null before
            // SearchIndexBackfiller is built. The database itself is fetched again for the first
            // argument.
            SearchIndexDao searchIndexDao = ((BribevikDatabase)container.database.get()).N();
            CoreUtils.checkProvidesNotNull(searchIndexDao);
            return new SearchIndexBackfiller(
               (BribevikDatabase)container.database.get(),
               searchIndexDao,
               container.cacheRepository(),
               container.vodMovieDao(),
               container.flowQuery(),
               container.serviceHub(),
               container.pageSource(),
               container.epgSource(),
               new CoroutineErrors((byte)9)
            );
         }
         case 20:
            // Shares the Xtream client, playlist cache, database and search index backfiller
            // providers with cases 18, 21 and 22, each sync branch getting its own
            // CoroutineErrors.
            return new VodSyncManager(
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               container.epgSource(),
               container.catalogRepository(),
               container.vodMovieDao(),
               container.appSettings(),
               container.analyticsSink(),
               container.pageSource(),
               (BribevikDatabase)container.database.get(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 21:
            return new SeriesSyncer(
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               container.epgSource(),
               container.catalogRepository(),
               container.flowQuery(),
               container.rangeRequester(),
               container.appSettings(),
               container.analyticsSink(),
               container.pageSource(),
               (BribevikDatabase)container.database.get(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 22:
            return new EpgSyncer(
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               (BribevikDatabase)container.database.get(),
               container.epgSource(),
               container.serviceHub(),
               container.programmeCleanerHolder(),
               container.pageSource(),
               (SettingsRepository)container.settings.get(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 23:
            // Unlike cases 18, 20, 21 and 22, this takes no Xtream client. Instead it gets a
            // connectivity monitor, the file helper and a RadioStationSyncer from container
            // providers.
            return new PlaylistSyncer(
               (ConnectivityMonitor)container.connectivityMonitor.get(),
               (PlaylistCache)container.playlistCache.get(),
               (SettingsRepository)container.settings.get(),
               (PlaylistFileHelper)container.playlistFileHelper.get(),
               (RadioStationSyncer)container.radioStationSyncer.get(),
               (BribevikDatabase)container.database.get(),
               container.epgSource(),
               container.catalogRepository(),
               container.cacheRepository(),
               container.vodMovieDao(),
               container.pageSource(),
               container.cacheKeys(),
               container.clockSource2(),
               container.clockSource(),
               container.groupMemberRepository(),
               container.programWriter(),
               container.cacheCleaner(),
               container.appSettings(),
               container.analyticsSink(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 24:
            // Built by ChangedBits from the container's apiClient and the application context.
            return ChangedBits.provideConnectivityMonitor((ApiClient)container.apiClient.get(), container.hub.context);
         case 25:
            // The ApiClient is built by ChangedBits from the primary serverConfig provider.
            return ChangedBits.provideApiClient((ServerConfig)container.serverConfig.get());
         case 26:
            return new PlaylistFileHelper(container.hub.context);
         case 27:
            return new PortalSyncManager(
               (PortalClient)container.portalClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               container.epgSource(),
               container.catalogRepository(),
               container.cacheRepository(),
               container.vodMovieDao(),
               container.clockSource(),
               container.groupMemberRepository(),
               container.programWriter(),
               container.cacheKeys(),
               container.clockSource2(),
               container.appSettings(),
               container.analyticsSink(),
               container.cacheCleaner(),
               container.progressReporter(),
               container.pageSource(),
               (BribevikDatabase)container.database.get(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               new CoroutineErrors((byte)9)
            );
         case 28:
            return new NetworkStatus(container.hub.context);
         case 29: {
            // E() supplies the SessionDao, which must be non-null. Case 45 obtains it the same
            // way.
            SessionDao sessionDao = ((BribevikDatabase)container.database.get()).E();
            CoreUtils.checkProvidesNotNull(sessionDao);
            return new SessionRepository(
               (BribevikDatabase)container.database.get(),
               container.progressReporter(),
               container.statusDao(),
               sessionDao,
               (SettingsRepository)container.settings.get(),
               new CoroutineErrors((byte)9),
               ScopeFactory.create()
            );
         }
         case 30:
            return new IndexedProvider(this, (byte)1);
         case 31:
            return new IndexedProvider(this, (byte)2);
         case 32:
            // Built from the same dispatcher and sample interceptor providers that case 9 uses,
            // but through ChangedBits instead of a local builder.
            return ChangedBits.provideHttpClient((RequestDispatcher)container.dispatcher.get(), (SampleInterceptor)container.interceptor.get());
         case 33:
            // All five collaborators come from container providers. No scope or CoroutineErrors is
            // passed here.
            return new UpdateInstaller(
               (UpdateApi)container.updateApi.get(),
               (ContextHolder2)container.contextHolder.get(),
               (PackageSignatureHelper)container.packageSignatureHelper.get(),
               (ApkInstaller)container.packageInstaller.get(),
               (PlayerBridge)container.playerBridge.get()
            );
         case 34:
            // Uses serverConfigSecondary rather than the serverConfig taken by the Xtream and API
            // clients.
            return new UpdateApi((ServerConfig)container.serverConfigSecondary.get(), (SettingsRepository)container.settings.get());
         case 35: {
            HttpClient httpClient = (HttpClient)container.baseHttpClient.get();
            ServerConfigBuilder builder = new ServerConfigBuilder((byte)0);
            builder.setClient(new ClientInitializer(httpClient, (byte)0));
            Transform function = (Transform)builder.function;
            ServerSettingsBuilder settingsBuilder = new ServerSettingsBuilder();
            settingsBuilder.handler = new SharedLambda((byte)21);
            function.apply(settingsBuilder);
            return new ServerConfig(new ServerSettings(settingsBuilder), builder);
         }
         case 36: {
            // Builds a client without any container providers: connect timeout 10 s, read timeout
            // 30 s, no write timeout set here, and retry on failure turned off.
            HttpClientBuilder clientBuilder = new HttpClientBuilder();
            clientBuilder.connectTimeout(10L, unit);
            clientBuilder.readTimeout = Durations.of(30L, unit);
            clientBuilder.retryOnFailure = false;
            // Two separate HeaderInterceptor instances are created, one for the application list
            // and one for the network list.
            HeaderInterceptor headerInterceptor = new HeaderInterceptor();
            clientBuilder.interceptors.add(headerInterceptor);
            HeaderInterceptor networkHeaderInterceptor = new HeaderInterceptor();
            clientBuilder.networkInterceptors.add(networkHeaderInterceptor);
            return new HttpClient(clientBuilder);
         }
         case 37:
            // Takes baseHttpClient rather than httpClient, together with the application context.
            return new ContextHolder2((HttpClient)container.baseHttpClient.get(), container.hub.context);
         case 38:
            return new PackageSignatureHelper(container.hub.context);
         case 39:
            return new ApkInstaller(container.hub.context);
         case 40:
            return new PlayerBridge((PlaybackController)container.playbackController.get());
         case 41:
            // The player receives container.httpClient together with the state holder, device
            // capabilities, session store and sample ingestor.
            return new PlaybackController(
               container.hub.context,
               (HttpClient)container.httpClient.get(),
               (StateFlowHolder)container.stateFlowHolder.get(),
               (DeviceCapabilities)container.deviceCapabilities.get(),
               (AppSessionStore)container.appSessionStore.get(),
               (SampleIngestor)container.sampleIngestor.get()
            );
         case 42:
            return new StateFlowHolder();
         case 43:
            return new AppSessionStore(container.hub.context);
         case 44: {
            // w() and B() are each called on the database and checked for null before
            // ChannelRepository is built.
            ChannelDao channelDao = ((BribevikDatabase)container.database.get()).w();
            CoreUtils.checkProvidesNotNull(channelDao);
            ChannelGroupDao channelGroupDao = ((BribevikDatabase)container.database.get()).B();
            CoreUtils.checkProvidesNotNull(channelGroupDao);
            // clockKey is passed through ValueProvider.of, while every other collaborator is
            // resolved at this point.
            return new ChannelRepository(
               container.cacheRepository(),
               container.catalogRepository(),
               container.pageSource(),
               (PlaylistCache)container.playlistCache.get(),
               (SessionRepository)container.sessionRepository.get(),
               (SyncRepository)container.syncRepository.get(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               container.cacheKeys(),
               container.clockSource2(),
               container.cacheCleaner(),
               container.clockSource(),
               channelDao,
               container.groupMemberRepository(),
               channelGroupDao,
               container.programWriter(),
               container.statusDao(),
               (SettingsRepository)container.settings.get(),
               new CoroutineErrors((byte)9),
               ValueProvider.of(container.clockKey)
            );
         }
         case 45: {
            SessionDao sessionDao = ((BribevikDatabase)container.database.get()).E();
            CoreUtils.checkProvidesNotNull(sessionDao);
            return new SyncRepository(
               sessionDao,
               container.catalogRepository(),
               container.cacheRepository(),
               (SessionRepository)container.sessionRepository.get(),
               (SettingsRepository)container.settings.get(),
               new CoroutineErrors((byte)9),
               ScopeFactory.create()
            );
         }
         case 46:
            return new ChannelResolver(
               (PlaylistCache)container.playlistCache.get(),
               (PortalClient)container.portalClient.get(),
               container.cacheRepository(),
               container.vodMovieDao(),
               container.rangeRequester(),
               (SessionRepository)container.sessionRepository.get(),
               (SyncRepository)container.syncRepository.get(),
               ScopeFactory.create()
            );
         case 47: {
            // H() and U() are checked for null here and again in case 48, which builds
            // SeriesRepository from the same two calls.
            ContentDao contentDao = ((BribevikDatabase)container.database.get()).H();
            CoreUtils.checkProvidesNotNull(contentDao);
            ContentStateDao contentStateDao = ((BribevikDatabase)container.database.get()).U();
            CoreUtils.checkProvidesNotNull(contentStateDao);
            // container.playlistCache.get() fills two argument positions, each with its own call
            // to that provider.
            return new VodRepository(
               container.vodMovieDao(),
               container.catalogRepository(),
               container.pageSource(),
               contentDao,
               ChangedBits.provideAlertDao((BribevikDatabase)container.database.get()),
               contentStateDao,
               container.rangeRequester(),
               container.flowQuery(),
               (PlaylistCache)container.playlistCache.get(),
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               (SessionRepository)container.sessionRepository.get(),
               (SyncRepository)container.syncRepository.get(),
               container.statusDao(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               (SettingsRepository)container.settings.get(),
               new CoroutineErrors((byte)9),
               container.clockSource2(),
               container.appSettings(),
               container.analyticsSink(),
               ValueProvider.of(container.clockKey)
            );
         }
         case 48: {
            ContentDao contentDao = ((BribevikDatabase)container.database.get()).H();
            CoreUtils.checkProvidesNotNull(contentDao);
            ContentStateDao contentStateDao = ((BribevikDatabase)container.database.get()).U();
            CoreUtils.checkProvidesNotNull(contentStateDao);
            return new SeriesRepository(
               container.flowQuery(),
               container.rangeRequester(),
               container.catalogRepository(),
               container.pageSource(),
               contentDao,
               contentStateDao,
               (PlaylistCache)container.playlistCache.get(),
               (XtreamApiClient)container.xtreamApiClient.get(),
               (SessionRepository)container.sessionRepository.get(),
               (SyncRepository)container.syncRepository.get(),
               container.statusDao(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               (SettingsRepository)container.settings.get(),
               new CoroutineErrors((byte)9),
               container.appSettings(),
               container.analyticsSink(),
               (BribevikDatabase)container.database.get()
            );
         }
         case 49:
            return new LiveSyncRepository(
               (BribevikDatabase)container.database.get(),
               (SettingsRepository)container.settings.get(),
               (PlaylistCache)container.playlistCache.get(),
               new CoroutineErrors((byte)9)
            );
         case 50:
            return new StalkerSyncer(
               (ServerConfig)container.serverConfigSecondary.get(),
               (SampleIngestor)container.sampleIngestor.get(),
               new CoroutineErrors((byte)9)
            );
         case 51:
            return new ArchiveContext(
               container.serviceHub(),
               container.cacheRepository(),
               container.pageSource(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               (ArchiveStore)container.archiveStore.get(),
               (SessionRepository)container.sessionRepository.get(),
               (SettingsRepository)container.settings.get(),
               ScopeFactory.create()
            );
         case 52:
            // Given the programme cleaner holder and a scope of its own. Case 51 reads an
            // ArchiveStore from container.archiveStore.
            return new ArchiveStore(container.hub.context, container.programmeCleanerHolder(), ScopeFactory.create());
         case 53:
            // Also fills two argument positions from playlistCache.get(), and passes clockKey
            // through ValueProvider.of.
            return new ProgramGuideCache(
               (PlaylistCache)container.playlistCache.get(),
               (ArchiveContext)container.archiveContext.get(),
               (XtreamApiClient)container.xtreamApiClient.get(),
               (PlaylistCache)container.playlistCache.get(),
               ValueProvider.of(container.clockKey),
               ScopeFactory.create()
            );
         case 54:
            return new LiveStreamChecker(
               (SettingsRepository)container.settings.get(),
               (PlaylistCache)container.playlistCache.get(),
               (SessionRepository)container.sessionRepository.get(),
               container.programWriter(),
               container.cacheRepository(),
               (SyncRepository)container.syncRepository.get(),
               container.statusDao()
            );
         case 55:
            return new CatchupManager(
               (PlaylistCache)container.playlistCache.get(),
               container.epgSource(),
               (PlaylistSyncScheduler)container.playlistSyncScheduler.get(),
               (SessionRepository)container.sessionRepository.get(),
               (SettingsRepository)container.settings.get(),
               (SearchIndexBackfiller)container.searchIndexBackfiller.get(),
               (AppCoroutineScope)container.scope.get()
            );
         case 56:
            return new ProfileSettings((SettingsRepository)container.settings.get(), (SessionRepository)container.sessionRepository.get());
         case 57:
            return new RadioStationRepository(
               ChangedBits.provideBookmarkDao((BribevikDatabase)container.database.get()), (PlaylistCache)container.playlistCache.get()
            );
         case 58:
            // Wraps the ValueRegistry from the container. Case 59 constructs a ValueRegistry with
            // no arguments.
            return new ValueRegistryHolder((ValueRegistry)container.valueRegistry.get());
         case 59:
            return new ValueRegistry();
         case 60:
            // ChangedBits.provideProducer derives the first argument from the database.
            return new DatabaseHolder(
               ChangedBits.provideProducer((BribevikDatabase)container.database.get()),
               (SessionRepository)container.sessionRepository.get(),
               container.statusDao(),
               (SyncRepository)container.syncRepository.get(),
               new CoroutineErrors((byte)9),
               ScopeFactory.create()
            );
         default:
            // Any index outside 0..60 ends here, including negative values produced by the
            // narrowing in the constructor. The index becomes the error's detail message.
            throw new AssertionError(index);
      }
   }
}
