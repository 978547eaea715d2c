/*
 * Decides what to do with a channel's expiry policy when create() runs by comparing the current
 * time with two millisecond bounds taken from the policy and a timing offset. It first marks
 * cacheKey as focused on the view model. It then does one of three things: starts a background
 * query loop and calls onFresh, submits a StaleRefresh through onSearchSubmit, or stores the
 * policy in the view model's atomic slot. It returns Unit.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.Unit;

public final class CacheSyncTask implements Provider3 {
    public final SearchViewModel repository;
    public final String cacheKey;
    public final CachePolicy expiryPolicy;
    public final ValueHolder3 timingConfig;
    public final ComposableFunction2 onFresh;
    public final ComposableFunction2 onStale;

    public CacheSyncTask(SearchViewModel repository, String cacheKey, CachePolicy expiryPolicy, ValueHolder3 timingConfig, ComposableFunction2 onFresh, ComposableFunction2 onStale) {
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.expiryPolicy = expiryPolicy;
        this.timingConfig = timingConfig;
        this.onFresh = onFresh;
        this.onStale = onStale;
    }

    @Override
    public final Object create() {
        repository.setFocusedKey(cacheKey);

        // Converts seconds to milliseconds and adds the offset, so freshAt 100 with offsetMs 500
        // gives 100500; the hard bound is built the same way from staleAt.
        long softExpiryTime = expiryPolicy.freshAt * 1000L + ((TimingConfig) timingConfig.getValue()).offsetMs;
        long hardExpiryTime = expiryPolicy.staleAt * 1000L + ((TimingConfig) timingConfig.getValue()).offsetMs;
        ChannelId channelId = expiryPolicy.channelId;

        boolean isFresh = CacheTimes.isFresh(channelId, softExpiryTime, System.currentTimeMillis());

        long currentTime = System.currentTimeMillis();

        Object state;
        Object cachedState = CachedState.INSTANCE;
        Object pendingState = PendingState.INSTANCE;
        Object staleState = StaleState.INSTANCE;

        // A time inside [soft, hard) is stale and a time before soft is pending. At or past hard,
        // isFresh decides between cached and stale. For example, soft 1000, hard 2000 and now 1500
        // gives stale.
        if (!(softExpiryTime > currentTime || currentTime >= hardExpiryTime)) {
            state = staleState;
        } else if (softExpiryTime > currentTime) {
            state = pendingState;
        } else if (isFresh) {
            state = cachedState;
        } else {
            state = staleState;
        }

        if (state.equals(staleState)) {
            String query = StringSplitter.trim((String) repository.queryState.query.getValue()).toString();
            // A query that is empty after trimming starts no loop, but onFresh below still runs
            // with the channel's id, slug and index.
            if (query.length() != 0) {
                CancellationCheck.launchIn(ViewModelScopes.viewModelScope(repository), null, null, new SyncTimeoutLoop(repository, query, null, (byte) 1), 3);
            }
            onFresh.invoke(channelId.id, channelId.slug, channelId.index);
        } else if (state.equals(cachedState)) {
            ComposeHelpers.onSearchSubmit(repository, new StaleRefresh(onStale, expiryPolicy, (byte) 19));
        } else if (!state.equals(pendingState)) {
            ErrorReporter.report();
            return null;
        } else {
            AtomicRef focusedKeySource = repository.focusedKeySource;
            // This only fills an empty slot, so a policy stored earlier is kept rather than
            // overwritten.
            focusedKeySource.compareAndSet(null, expiryPolicy);
        }

        return Unit.INSTANCE;
    }
}
