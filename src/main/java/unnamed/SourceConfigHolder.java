/*
 * A ConfiguredItem that stores its source, options, config and count as given and returns them
 * from the overridden getters. Options has no getter here.
 */
package unnamed;

public final class SourceConfigHolder extends ConfiguredItem {
    public final ItemSource source;
    public final TypedDelegate options;
    public final ItemConfig config;
    public final Integer count;

    public SourceConfigHolder(ItemSource source, TypedDelegate options, ItemConfig config, Integer count) {
        this.source = source;
        this.options = options;
        this.config = config;
        this.count = count;
    }

    @Override // unnamed.ConfiguredItem
    public final ItemConfig getConfig() {
        return this.config;
    }

    @Override // unnamed.ConfiguredItem
    public final Integer getCount() {
        return this.count;
    }

    @Override // unnamed.ConfiguredItem
    public final SourceRef getSource() {
        // The ItemSource field is returned as a SourceRef, so ItemSource must be a subtype of
        // SourceRef.
        return this.source;
    }
}
