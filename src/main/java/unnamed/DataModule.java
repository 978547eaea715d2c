/*
 * Static providers for a dependency graph. Each DAO provider null-checks the database, asks it for
 * one DAO and passes the result through checkProvidesNotNull before returning it. The other
 * providers build the API, socket and HTTP clients, a connectivity monitor and a Clock. Every call
 * returns a fresh object or whatever the database yields, with no caching here.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import tv.bribevik.core.database.BribevikDatabase;

public abstract class DataModule implements Module {
    public static ClockSource2 provideSessionDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        // Backed by the database's profileDao(), typed here as ClockSource2.
        ClockSource2 sessionDao = bribevikDatabase.profileDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(sessionDao);
        return sessionDao;
    }

    public static UserDao provideUserDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        UserDao userDao = bribevikDatabase.userDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(userDao);
        return userDao;
    }

    public static ConnectivityMonitor provideConnectivityMonitor(ApiClient apiClient, Context context) {
        // Only apiClient is null-checked; context reaches the monitor unchecked.
        apiClient.getClass();
        return new ConnectivityMonitor(apiClient, context);
    }

    public static HttpClient provideHttpClient(RequestDispatcher dispatcher, Interceptor interceptor) {
        dispatcher.getClass();
        interceptor.getClass();
        // Calls timeout(5, SECONDS), then sets the write and read timeouts to 5-second durations
        // directly on the builder.
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClientBuilder.timeout(5L, unit);
        httpClientBuilder.writeTimeout = DelayKt.toDuration(5L, unit);
        unit.getClass();
        httpClientBuilder.readTimeout = DelayKt.toDuration(5L, unit);
        // RetryInterceptor(false) goes into the list before the supplied interceptor, so they are
        // held in that order.
        RetryInterceptor retryInterceptor = new RetryInterceptor(false);
        ArrayList interceptors = httpClientBuilder.interceptors;
        interceptors.add(retryInterceptor);
        interceptors.add(interceptor);
        // The supplied dispatcher replaces the builder's own. The client is built from the
        // builder's state as it stands at this point.
        httpClientBuilder.dispatcher = dispatcher;
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        return httpClient;
    }

    public static ApiClient provideApiClient(ServerConfig serverConfig) {
        serverConfig.getClass();
        return new ApiClient(serverConfig);
    }

    public static AlertDao provideAlertDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        AlertDao alertDao = bribevikDatabase.alertDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(alertDao);
        return alertDao;
    }

    public static Clock provideClock() {
        return new Clock();
    }

    public static BookmarkDao provideBookmarkDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        BookmarkDao bookmarkDao = bribevikDatabase.bookmarkDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(bookmarkDao);
        return bookmarkDao;
    }

    public static FeedDao provideFeedDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        FeedDao feedDao = bribevikDatabase.feedDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(feedDao);
        return feedDao;
    }

    /**
     * Returns a PortalClient made from the server config.
     */
    public static PortalClient provideWebSocketFactory(ServerConfig serverConfig) {
        serverConfig.getClass();
        return new PortalClient(serverConfig);
    }

    /**
     * Backed by the database's appSettingsDao().
     */
    public static AppSettings provideTagDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        AppSettings appSettings = bribevikDatabase.appSettingsDao();
        ObfuscatedStateHelpers.checkProvidesNotNull(appSettings);
        return appSettings;
    }

    /**
     * Backed by the database's analyticsSink().
     */
    public static AnalyticsSink provideProfileDao(BribevikDatabase bribevikDatabase) {
        bribevikDatabase.getClass();
        AnalyticsSink profileDao = bribevikDatabase.analyticsSink();
        ObfuscatedStateHelpers.checkProvidesNotNull(profileDao);
        return profileDao;
    }
}
