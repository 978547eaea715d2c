/*
 * Supplies a fixed set of feature flags. buildFlags fills a map sized for 28 entries with short
 * string keys, each mapped to true, and wraps the built map in a FlagSet. The config and fallback
 * passed to the constructor play no part in the flags it builds.
 */
package unnamed;

public final class FeatureFlagsProvider implements FlagReader, FlagLookup, FlagSource, FlagStore {
    public final ServiceContainer2 config;
    public final FallbackConfig fallback;

    public FeatureFlagsProvider(ServiceContainer2 config, FallbackConfig fallback) {
        this.config = config;
        this.fallback = fallback;
    }

    public final FlagSet buildFlags() {
        // The expected size is validated first. It equals the number of keys put below (28), so
        // change it when keys are added or removed.
        MovieMapper.checkNonNegative(28, "expectedSize");
        MapBuilder builder = new MapBuilder(28);
        // The featureId values read between the puts are kept in locals that no key or value
        // depends on. Only the string keys reach the map.
        int paddingId = PaddingModifiers.featureId;
        // Every key gets this same Boolean.TRUE instance, so no flag built here is off.
        Boolean enabled = Boolean.TRUE;
        builder.put("z5", enabled);
        int filteringId = FilteringHelper.featureId;
        builder.put("a50", enabled);
        int scopesId = CoroutineScopes.featureId;
        builder.put("r01", enabled);
        int appBarId = AppBar.featureId;
        builder.put("y61", enabled);
        int channelId = ChannelUtils.featureId;
        builder.put("io1", enabled);
        int transactionsId = DbTransactions.featureId;
        builder.put("hm2", enabled);
        int holderId = FeatureHolder.featureId;
        builder.put("gs2", enabled);
        int scopeFactoryId = ScopeFactory.featureId;
        builder.put("yt2", enabled);
        int scopesIdAgain = CoroutineScopes.featureId;
        builder.put("w54", enabled);
        int transactionsIdAgain = DbTransactions.featureId;
        builder.put("z94", enabled);
        builder.put("fd4", enabled);
        int paddingIdAgain = PaddingModifiers.featureId;
        builder.put("xd4", enabled);
        builder.put("uo4", enabled);
        int lambdasId = ComposableLambdas.featureId;
        builder.put("rr4", enabled);
        int mapperId = MovieMapper.featureId;
        builder.put("lt4", enabled);
        int runnerId = CoroutineRunner.featureId;
        builder.put("vs5", enabled);
        int transactionsIdLast = DbTransactions.featureId;
        builder.put("mu5", enabled);
        int paddingIdLast = PaddingModifiers.featureId;
        builder.put("ev5", enabled);
        builder.put("m26", enabled);
        builder.put("s96", enabled);
        builder.put("oa6", enabled);
        builder.put("fv6", enabled);
        builder.put("z07", enabled);
        builder.put("t37", enabled);
        builder.put("g87", enabled);
        builder.put("jh7", enabled);
        builder.put("pm7", enabled);
        builder.put("dh8", enabled);
        // The finished map is wrapped in a new FlagSet on every call, so each caller gets its own
        // instance.
        return new FlagSet(builder.build(true));
    }
}
